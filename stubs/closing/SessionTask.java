// Stand-in for the camera library's close-camera step (outside code).
package closing;

import session.Session;

public final class SessionTask {
    public final Session session;

    public SessionTask(Session session) {
        this.session = session;
    }
}
