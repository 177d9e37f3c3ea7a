// Stand-in for CameraX (androidx.camera, the 1.0-1.2 line with the old VideoCapture), written from
// the calls of this app; a plain device without a camera.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public class CameraInfo {
    private final CameraControl control;

    CameraInfo(CameraControl control) {
        this.control = control;
    }

    public LiveData<ZoomState> getZoomState() {
        return control.zoomState;
    }
}
