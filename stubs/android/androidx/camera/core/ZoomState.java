// Stand-in for CameraX (androidx.camera, the 1.0-1.2 line with the old VideoCapture), written from
// the calls of this app; a plain device without a camera.
package androidx.camera.core;

public class ZoomState {
    private final float zoomRatio;

    ZoomState(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }

    public float getZoomRatio() {
        return zoomRatio;
    }

    public float getMaxZoomRatio() {
        return 4f;
    }

    public float getMinZoomRatio() {
        return 1f;
    }
}
