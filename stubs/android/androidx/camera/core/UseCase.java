// Stand-in for CameraX (androidx.camera, the 1.0-1.2 line with the old VideoCapture), written from
// the calls of this app; a plain device without a camera.
package androidx.camera.core;

/** What a camera is bound to: preview, photo or video. */
public abstract class UseCase {
}
