// Stand-in for the camera library's use case config (outside code).
package androidx.camera.core.impl;

public interface UseCaseConfig extends Config {
}
