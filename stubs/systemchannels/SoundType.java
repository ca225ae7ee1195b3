// Stand-in for the UI engine's system sound type enum (outside code).
package systemchannels;

public enum SoundType {
    CLICK("SystemSoundType.click"),
    ALERT("SystemSoundType.alert");

    private final String encodedName;

    SoundType(String encodedName) {
        this.encodedName = encodedName;
    }

    public static SoundType fromValue(String encodedName) throws NoSuchFieldException {
        for (SoundType value : values()) {
            if (value.encodedName.equals(encodedName)) {
                return value;
            }
        }
        throw new NoSuchFieldException("No such SoundType: " + encodedName);
    }
}
