// Stand-in for the media player's analytics listener event (outside code).
package analytics;

public class Event extends ListenerEvent {
    public Event(int kind) {
        super(kind);
    }
}
