// Stand-in for the camera library's session config error listener (outside code).
package androidx.camera.core.impl;

public interface Y_2 {
    void onSurfaceClosed(a0_2 config);
}
