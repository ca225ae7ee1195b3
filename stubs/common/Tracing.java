// Stand-in for a library's main-thread assertion (outside code).
package common;

import android.os.Looper;

public final class Tracing {
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("You must call this method on the main thread");
        }
    }
}
