/*
 * Checked exception whose constructors set a message and optional cause. The no-argument form
 * supplies a fixed message, the int-only form leaves the message null, and the int codes are never
 * stored.
 */
package app.tasks;

public final class WakelockException extends Exception {
    public WakelockException(String str) {
        super(str != null ? str.toString() : null);
    }

    public WakelockException() {
        super("wakelock requires a foreground activity");
    }

    public WakelockException(int code) {}

    public WakelockException(String str, int code) {
        super(str);
    }

    public WakelockException(String str, Throwable cause) {
        super(str, cause);
    }
}
