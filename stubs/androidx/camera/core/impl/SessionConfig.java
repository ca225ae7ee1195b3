// Stand-in for the camera library's session config (outside code): its surfaces and error listeners.
package androidx.camera.core.impl;

import java.util.List;

public final class SessionConfig {
    private final List<DeferrableSurface> surfaces;
    public final List<SessionErrorListener> errorListeners;

    public SessionConfig(List<DeferrableSurface> surfaces, List<SessionErrorListener> errorListeners) {
        this.surfaces = surfaces;
        this.errorListeners = errorListeners;
    }

    public List<DeferrableSurface> getSurfaces() {
        return surfaces;
    }
}
