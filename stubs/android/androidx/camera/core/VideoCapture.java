// Stand-in for CameraX (androidx.camera, the 1.0-1.2 line with the old VideoCapture), written from
// the calls of this app; a plain device without a camera.
package androidx.camera.core;

import android.util.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/** Records until stopped; the saved file holds an MP4 file-type header and no frames. */
public class VideoCapture extends UseCase {
    private static final byte[] MP4_HEADER = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2',
            0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'};
    private OutputFileOptions options;
    private Executor executor;
    private OnVideoSavedCallback callback;

    /** Frames are always written upright. */
    public void setTargetRotation(int rotation) {
    }

    public void startRecording(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
        this.options = options;
        this.executor = executor;
        this.callback = callback;
    }

    public void stopRecording() {
        if (options == null) {
            return;
        }
        OnVideoSavedCallback saved = callback;
        try (FileOutputStream out = new FileOutputStream(options.file)) {
            out.write(MP4_HEADER);
            executor.execute(() -> saved.onVideoSaved(new OutputFileResults()));
        } catch (IOException e) {
            executor.execute(() -> saved.onError(1, e.getMessage(), e));
        }
        options = null;
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    public static class OutputFileResults {
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class Builder {
        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public VideoCapture build() {
            return new VideoCapture();
        }
    }
}
