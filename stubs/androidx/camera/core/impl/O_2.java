// Stand-in for the camera library's read-only options bundle (outside code).
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public class O_2 implements L_2 {
    protected final Map<c_2, Object> options;

    protected O_2(Map<c_2, Object> options) {
        this.options = options;
    }

    /** A copy that later changes to config do not reach. */
    public static O_2 c(M_2 config) {
        return new O_2(new LinkedHashMap<>(config.options));
    }

    @Override
    public Object d(c_2 option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return options.get(option);
    }
}
