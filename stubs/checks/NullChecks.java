// Stand-in for the stdlib's null-check helper (outside code).
package checks;

public final class NullChecks {
    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }
}
