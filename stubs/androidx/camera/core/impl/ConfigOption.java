// Stand-in for the camera library's config option key (outside code).
package androidx.camera.core.impl;

public final class ConfigOption {
    public final String id;

    public ConfigOption(String id) {
        this.id = id;
    }
}
