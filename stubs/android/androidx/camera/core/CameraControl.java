// Stand-in for CameraX (androidx.camera, the 1.0-1.2 line with the old VideoCapture), written from
// the calls of this app; a plain device without a camera.
package androidx.camera.core;

import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Zoom takes effect at once, focus always succeeds. */
public class CameraControl {
    final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new ZoomState(1f));

    public ListenableFuture<Void> setZoomRatio(float ratio) {
        zoomState.postValue(new ZoomState(Math.max(1f, Math.min(4f, ratio))));
        return Futures.immediateFuture(null);
    }

    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        return Futures.immediateFuture(new FocusMeteringResult());
    }
}
