// Stand-in for the media player's setup that generates its audio session id (outside code).
package player;

import android.content.Context;

import media.Analytics;

public class PlayerRenderer {
    public final Context context;
    public final Analytics analytics;

    public PlayerRenderer(Context context, Analytics analytics) {
        this.context = context;
        this.analytics = analytics;
    }
}
