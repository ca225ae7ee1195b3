// Stand-in for the camera library's posted surface-closed notice (outside code).
package androidx.lifecycle;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.SessionErrorListener;

public final class SurfaceClosedNotice implements Runnable {
    private final SessionErrorListener listener;
    private final SessionConfig config;

    public SurfaceClosedNotice(SessionErrorListener listener, SessionConfig config) {
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void run() {
        listener.onSurfaceClosed(config);
    }
}
