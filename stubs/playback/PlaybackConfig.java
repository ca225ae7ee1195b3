// Stand-in for the media player's playback config (outside code).
package playback;

public class PlaybackConfig {
    public boolean timedOut;
}
