// Stand-in for CameraX (androidx.camera, the 1.0-1.2 line with the old VideoCapture), written from
// the calls of this app; a plain device without a camera.
package androidx.camera.core;

/** A point of the preview, normalised to 0..1. */
public class MeteringPoint {
    final float x, y;

    public MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
