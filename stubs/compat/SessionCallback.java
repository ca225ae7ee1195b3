// Stand-in for the camera library's device compat parameters (outside code): only held here.
package compat;

public final class SessionCallback {
}
