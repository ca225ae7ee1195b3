// Stand-in for the media player's audio-becoming-noisy receiver (outside code).
package audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

import app.tasks.DispatchRunnable;

import player.Player;

public class BecomingNoisyReceiver extends BroadcastReceiver {
    public static class State {
        public boolean active;
    }

    public static class Owner {
        public final Player player;

        public Owner(Player player) {
            this.player = player;
        }
    }

    public final State state = new State();
    public final Owner owner;
    private final Handler handler;

    public BecomingNoisyReceiver(Handler handler, Player player) {
        this.handler = handler;
        this.owner = new Owner(player);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            handler.post(new DispatchRunnable(this, 9));
        }
    }
}
