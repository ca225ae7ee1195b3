// Stand-in for the media player's playback timer (outside code).
package playback;

public class PlaybackTimer {
    public static class Holder {
        public final PlaybackConfig config;

        public Holder(PlaybackConfig config) {
            this.config = config;
        }
    }

    public final Holder holder;
    /** Milliseconds built up since the last reset. */
    public long elapsed;

    public PlaybackTimer(PlaybackConfig config) {
        this.holder = new Holder(config);
    }
}
