// Stand-in for the camera library's open-camera step (outside code).
package device;

import session.Session;

public final class SessionOpener {
    public final Session session;

    public SessionOpener(Session session) {
        this.session = session;
    }
}
