// Stand-in for the media player's audio session id source (outside code).
package audio;

import android.content.Context;
import android.media.AudioManager;

public final class AudioSessionProvider {
    private final AudioManager audioManager;

    private AudioSessionProvider(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    public static AudioSessionProvider forContext(Context context) {
        return new AudioSessionProvider((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
    }

    /** -1 when there is no audio service. */
    public int generateAudioSessionId() {
        return audioManager == null ? -1 : audioManager.generateAudioSessionId();
    }
}
