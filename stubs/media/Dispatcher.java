// Stand-in for the media player's handler-bound dispatcher (outside code).
package media;

import android.os.Handler;

public class Dispatcher {
    public final Handler handler;

    public Dispatcher(Handler handler) {
        this.handler = handler;
    }

    public void post(Runnable event) {
        handler.post(event);
    }
}
