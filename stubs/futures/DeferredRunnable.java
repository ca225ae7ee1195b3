// Stand-in for the support library's posted recreation steps (outside code).
package futures;

import android.app.Application;

import recreation.LifecycleCallbacks;

public final class DeferredRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    /** Kind 7: (callbacks, token). Kind 8: (application, callbacks). */
    public DeferredRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((LifecycleCallbacks) first).recreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) second);
        }
    }
}
