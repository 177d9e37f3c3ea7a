// Stand-in for CameraX (androidx.camera, the 1.0-1.2 line with the old VideoCapture), written from
// the calls of this app; a plain device without a camera.
package androidx.camera.core;

public class Preview extends UseCase {
    /** There are no frames to show. */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    /** Where the preview frames go. */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
