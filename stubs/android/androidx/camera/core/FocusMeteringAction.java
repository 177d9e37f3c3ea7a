// Stand-in for CameraX (androidx.camera, the 1.0-1.2 line with the old VideoCapture), written from
// the calls of this app; a plain device without a camera.
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

public class FocusMeteringAction {
    public static final int FLAG_AF = 1;
    public static final int FLAG_AE = 2;
    public static final int FLAG_AWB = 4;

    public static class Builder {
        public Builder(MeteringPoint point, int flags) {
        }

        public Builder addPoint(MeteringPoint point, int flags) {
            return this;
        }

        public Builder setAutoCancelDuration(long duration, TimeUnit unit) {
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction();
        }
    }
}
