// Stand-in for the media player's state that takes the generated audio session id (outside code).
package media;

public class Analytics {
    public final Dispatcher dispatcher;
    public Integer sessionId;
    /** The id once the posted event has reached the dispatcher's thread. */
    public Integer appliedSessionId;

    public Analytics(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
