// Stand-in for the camera library's read-only options bundle (outside code).
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public class OptionsBundle implements Config {
    protected final Map<ConfigOption, Object> options;

    protected OptionsBundle(Map<ConfigOption, Object> options) {
        this.options = options;
    }

    /** A copy that later changes to config do not reach. */
    public static OptionsBundle from(MutableOptionsBundle config) {
        return new OptionsBundle(new LinkedHashMap<>(config.options));
    }

    @Override
    public Object retrieveOption(ConfigOption option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return options.get(option);
    }
}
