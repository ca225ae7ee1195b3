// Stand-in for the support library's activity delegate, which holds the context receivers register on (outside code).
package window;

import android.content.Context;

public class WindowDelegate {
    public final Context context;

    public WindowDelegate(Context context) {
        this.context = context;
    }
}
