// Stand-in for the camera library's list of quirks of this device (outside code).
package quirks;

import java.util.ArrayList;
import java.util.List;

public final class Registry {
    public static final Registry INSTANCE = new Registry();
    public final List<Object> quirks = new ArrayList<>();

    /** The first quirk of that class, or null. */
    public Object get(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
