// Stand-in for the media player's audio renderer state that holds its event dispatcher (outside code).
package audio;

public class PlaybackConfig {
    public final AudioEventDispatcher eventDispatcher;

    public PlaybackConfig(AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
