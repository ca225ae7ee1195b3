// Stand-in for the media player's analytics collector (outside code).
package analytics;

import java.util.HashMap;
import java.util.Map;

import media.Sink;

public class EventDispatcher {
    public final Sink listeners = new Sink();
    /** Last event id sent for each event flag. */
    public final Map<Integer, Integer> eventIds = new HashMap<>();
    private int lastId;

    public int nextId() {
        return ++lastId;
    }

    public void sendEvent(int id, int eventFlag, Event event) {
        eventIds.put(eventFlag, id);
        listeners.emit(eventFlag, event);
    }
}
