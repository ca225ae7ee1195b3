// Stand-in for the camera library's mutable options bundle (outside code).
package androidx.camera.core.impl;

import java.util.LinkedHashMap;

public final class M_2 extends O_2 {
    public M_2() {
        super(new LinkedHashMap<>());
    }

    public void m(c_2 option, Object value) {
        options.put(option, value);
    }
}
