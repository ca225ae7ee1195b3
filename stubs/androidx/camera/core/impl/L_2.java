// Stand-in for the camera library's readable config (outside code).
package androidx.camera.core.impl;

public interface L_2 {
    /** The value set for option; IllegalArgumentException when it is unset. */
    Object d(c_2 option);
}
