// Stand-in for the UI engine's haptic feedback type enum (outside code).
package systemchannels;

import java.util.Objects;

public enum HapticFeedbackType {
    // A call without an argument asks for the standard feedback.
    STANDARD(null),
    LIGHT_IMPACT("HapticFeedbackType.lightImpact"),
    MEDIUM_IMPACT("HapticFeedbackType.mediumImpact"),
    HEAVY_IMPACT("HapticFeedbackType.heavyImpact"),
    SELECTION_CLICK("HapticFeedbackType.selectionClick");

    private final String encodedName;

    HapticFeedbackType(String encodedName) {
        this.encodedName = encodedName;
    }

    public static HapticFeedbackType fromValue(String encodedName) throws NoSuchFieldException {
        for (HapticFeedbackType value : values()) {
            if (Objects.equals(value.encodedName, encodedName)) {
                return value;
            }
        }
        throw new NoSuchFieldException("No such HapticFeedbackType: " + encodedName);
    }
}
