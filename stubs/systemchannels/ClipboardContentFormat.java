// Stand-in for the UI engine's clipboard content format enum (outside code).
package systemchannels;

public enum ClipboardContentFormat {
    PLAIN_TEXT("text/plain");

    private final String encodedName;

    ClipboardContentFormat(String encodedName) {
        this.encodedName = encodedName;
    }

    public static ClipboardContentFormat fromValue(String encodedName) throws NoSuchFieldException {
        for (ClipboardContentFormat value : values()) {
            if (value.encodedName.equals(encodedName)) {
                return value;
            }
        }
        throw new NoSuchFieldException("No such ClipboardContentFormat: " + encodedName);
    }
}
