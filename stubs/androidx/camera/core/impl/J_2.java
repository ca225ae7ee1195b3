// Stand-in for the camera library's image reader interface (outside code).
package androidx.camera.core.impl;

import android.view.Surface;

import imaging.PendingSession;

import java.util.concurrent.Executor;

public interface J_2 {
    PendingSession acquireLatestImage();

    /** The next image in order. */
    PendingSession g();

    /** The image format. */
    int b();

    /** The reader's own image limit. */
    int e();

    int getMaxImages();

    int getWidth();

    int getHeight();

    Surface getSurface();

    void j(I_2 listener, Executor executor);

    /** Clears the listener. */
    void d();

    void close();
}
