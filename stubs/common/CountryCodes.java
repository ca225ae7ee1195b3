// Stand-in for the media player's country code normalising (outside code).
package common;

import java.util.Locale;

public final class CountryCodes {
    public static String normalize(String code) {
        return code.toUpperCase(Locale.ROOT);
    }
}
