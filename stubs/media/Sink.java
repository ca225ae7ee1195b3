// Stand-in for the media player's listener set (outside code).
package media;

import analytics.ListenerEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Sink {
    public interface Listener {
        void onEvent(int eventFlag, ListenerEvent event);
    }

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public boolean released;

    /** eventFlag -1 means the event has no flag. Nothing is sent once released. */
    public void emit(int eventFlag, ListenerEvent event) {
        if (!released) {
            for (Listener listener : listeners) {
                listener.onEvent(eventFlag, event);
            }
        }
    }

    public void release() {
        released = true;
        listeners.clear();
    }
}
