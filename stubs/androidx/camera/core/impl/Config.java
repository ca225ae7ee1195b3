// Stand-in for the camera library's readable config (outside code).
package androidx.camera.core.impl;

public interface Config {
    /** The value set for option; IllegalArgumentException when it is unset. */
    Object retrieveOption(ConfigOption option);
}
