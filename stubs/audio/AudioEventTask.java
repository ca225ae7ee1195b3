// Stand-in for the media player's posted audio event (outside code).
package audio;

public final class AudioEventTask implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final Exception error;

    /** kind 8, the only one used, is the audio sink error. */
    public AudioEventTask(AudioEventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioSinkError(error);
    }
}
