// Stand-in for the camera library's image-available listener (outside code).
package androidx.camera.core.impl;

public interface I_2 {
    void onImageAvailable(Object reader);
}
