// Stand-in for the camera library's camera states (outside code).
package session;

public enum SessionState {
    PENDING_OPEN,
    OPENED,
    CONFIGURED,
    CLOSING,
    CLOSED
}
