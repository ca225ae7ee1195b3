// Stand-in for the camera library's surface-closed exception (outside code).
package androidx.camera.core.impl;

public class SurfaceClosedException extends Exception {
    public final DeferrableSurface surface;

    public SurfaceClosedException(String message, DeferrableSurface surface) {
        super(message);
        this.surface = surface;
    }
}
