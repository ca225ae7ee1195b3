// Stand-in for the camera library's use case config builder (outside code).
package androidx.camera.core.impl;

public interface UseCaseConfigBuilder {
    /** The config being built, open to changes. */
    Config getMutableConfig();

    /** The finished use case config. */
    UseCaseConfig getUseCaseConfig();
}
