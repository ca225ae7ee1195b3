// Stand-in for the camera library's image reader interface (outside code).
package androidx.camera.core.impl;

import android.view.Surface;

import imaging.ImageProxy;

import java.util.concurrent.Executor;

public interface ImageReaderProxy {
    ImageProxy acquireLatestImage();

    ImageProxy acquireNextImage();

    int getImageFormat();

    /** The image limit of the reader underneath, which getMaxImages may narrow. */
    int getReaderMaxImages();

    int getMaxImages();

    int getWidth();

    int getHeight();

    Surface getSurface();

    void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor);

    void clearOnImageAvailableListener();

    void close();
}
