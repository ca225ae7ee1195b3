// Stand-in for the camera library's deferrable surface (outside code): only its identity matters here.
package androidx.camera.core.impl;

public class DeferrableSurface {
}
