// Stand-in for the camera library's session config error listener (outside code).
package androidx.camera.core.impl;

public interface SessionErrorListener {
    void onSurfaceClosed(SessionConfig config);
}
