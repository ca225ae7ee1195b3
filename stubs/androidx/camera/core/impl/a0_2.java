// Stand-in for the camera library's session config (outside code): its surfaces and error listeners.
package androidx.camera.core.impl;

import java.util.List;

public final class a0_2 {
    private final List<D_2> surfaces;
    public final List<Y_2> e;

    public a0_2(List<D_2> surfaces, List<Y_2> errorListeners) {
        this.surfaces = surfaces;
        this.e = errorListeners;
    }

    public List<D_2> b() {
        return surfaces;
    }
}
