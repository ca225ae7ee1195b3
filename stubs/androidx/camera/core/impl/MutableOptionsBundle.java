// Stand-in for the camera library's mutable options bundle (outside code).
package androidx.camera.core.impl;

import java.util.LinkedHashMap;

public final class MutableOptionsBundle extends OptionsBundle {
    public MutableOptionsBundle() {
        super(new LinkedHashMap<>());
    }

    public void insertOption(ConfigOption option, Object value) {
        options.put(option, value);
    }
}
