// Stand-in for CameraX (androidx.camera, the 1.0-1.2 line with the old VideoCapture), written from
// the calls of this app; a plain device without a camera.
package androidx.camera.core;

/** A bound lens. */
public class Camera {
    private final CameraControl control = new CameraControl();
    private final CameraInfo info = new CameraInfo(control);
    public CameraControl getCameraControl() {
        return control;
    }

    public CameraInfo getCameraInfo() {
        return info;
    }
}
