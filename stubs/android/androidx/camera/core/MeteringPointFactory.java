// Stand-in for CameraX (androidx.camera, the 1.0-1.2 line with the old VideoCapture), written from
// the calls of this app; a plain device without a camera.
package androidx.camera.core;

/** Turns view coordinates into metering points over a view of the given size. */
public class MeteringPointFactory {
    private final float width, height;

    public MeteringPointFactory(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(width > 0 ? x / width : 0, height > 0 ? y / height : 0);
    }
}
