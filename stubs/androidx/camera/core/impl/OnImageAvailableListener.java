// Stand-in for the camera library's image-available listener (outside code).
package androidx.camera.core.impl;

public interface OnImageAvailableListener {
    void onImageAvailable(Object reader);
}
