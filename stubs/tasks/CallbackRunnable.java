// Stand-in for the task library's runnable that hands a value to a callback (outside code).
package tasks;

import googlesignin.TokenCallback;

public final class CallbackRunnable implements Runnable {
    public final Object callback;
    public final Object value;

    public CallbackRunnable(Object callback, Object value, int kind) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        // Kind 3, the only one used, delivers a token.
        ((TokenCallback) callback).invoke((String) value);
    }
}
