// Stand-in for the camera library's use case config builder (outside code).
package androidx.camera.core.impl;

public interface h0_2 {
    /** The config being built, open to changes. */
    L_2 h();

    /** The finished use case config. */
    i0_2 k();
}
