// Stand-in for CameraX (androidx.camera, the 1.0-1.2 line with the old VideoCapture), written from
// the calls of this app; a plain device without a camera.
package androidx.camera.core;

import android.os.SystemClock;
import android.util.Size;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Records until stopped; the saved MP4 holds its file type, its length (mvhd) and its frame size
 * (tkhd), and no frames.
 */
public class VideoCapture extends UseCase {
    private static final byte[] MP4_HEADER = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2',
            0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'};
    private OutputFileOptions options;
    private Executor executor;
    private OnVideoSavedCallback callback;
    private Size resolution;
    private long startedAt;

    /** Frames are always written upright. */
    public void setTargetRotation(int rotation) {
    }

    public void startRecording(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
        this.options = options;
        this.executor = executor;
        this.callback = callback;
        startedAt = SystemClock.uptimeMillis();
    }

    public void stopRecording() {
        if (options == null) {
            return;
        }
        OnVideoSavedCallback saved = callback;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(options.file))) {
            out.write(MP4_HEADER);
            out.writeInt(8 + 108 + 8 + 92);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.write(new byte[12]);
            out.writeInt(1000); // time scale: milliseconds
            out.writeInt((int) (SystemClock.uptimeMillis() - startedAt));
            out.write(new byte[80]);
            out.writeInt(8 + 92);
            out.writeBytes("trak");
            out.writeInt(92);
            out.writeBytes("tkhd");
            out.write(new byte[76]);
            out.writeInt(resolution.getWidth() << 16);
            out.writeInt(resolution.getHeight() << 16);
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
        // What the camera gives for no target: its 720p portrait mode.
        private Size resolution = new Size(720, 1280);

        /** The camera records at the target size, or its default one for an empty target. */
        public Builder setTargetResolution(Size resolution) {
            if (resolution.getWidth() > 0 && resolution.getHeight() > 0) {
                this.resolution = resolution;
            }
            return this;
        }

        public VideoCapture build() {
            VideoCapture capture = new VideoCapture();
            capture.resolution = resolution;
            return capture;
        }
    }
}
