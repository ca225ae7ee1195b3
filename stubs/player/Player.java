// Stand-in for the media player (outside code).
package player;

import analytics.EventDispatcher;

public class Player {
    public final EventDispatcher eventDispatcher = new EventDispatcher();
    public boolean playWhenReady = true;
    public int playWhenReadyReason;

    public void updatePlayWhenReady(int reason, boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        this.playWhenReadyReason = reason;
    }
}
