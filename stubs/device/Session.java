// Stand-in for the camera library's camera implementation as its device callbacks see it (outside code).
package device;

public class Session {
    public SessionState state;
    public int closes;

    public Session(SessionState state) {
        this.state = state;
    }

    /** The open attempt failed; with retry the camera waits to open again. */
    public void failToOpen(boolean retry) {
        state = retry ? SessionState.PENDING_OPEN : SessionState.CLOSED;
    }

    public void realClose() {
        closes++;
        state = SessionState.CLOSED;
    }
}
