// Stand-in for the camera library's camera states (outside code).
package session;

public enum SessionState {
    OPENED,
    CONFIGURED,
    CLOSING
}
