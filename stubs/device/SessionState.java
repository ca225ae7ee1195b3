// Stand-in for the camera library's camera states as its device callbacks see them (outside code).
package device;

public enum SessionState {
    PENDING_OPEN,
    OPENED,
    CLOSED
}
