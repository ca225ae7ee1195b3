// Stand-in for the camera library's posted surface-closed notice (outside code).
package androidx.lifecycle;

import androidx.camera.core.impl.Y_2;
import androidx.camera.core.impl.a0_2;

public final class H_2 implements Runnable {
    private final Y_2 listener;
    private final a0_2 config;

    public H_2(Y_2 listener, a0_2 config) {
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void run() {
        listener.onSurfaceClosed(config);
    }
}
