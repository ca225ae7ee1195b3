// Stand-in for the media player's audio event dispatcher (outside code).
package audio;

import android.os.Handler;

public class AudioEventDispatcher {
    public interface Listener {
        void onAudioSinkError(Exception error);
    }

    /** Null when no listener thread was given; events are then dropped. */
    public final Handler handler;
    public final Listener listener;

    public AudioEventDispatcher(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
