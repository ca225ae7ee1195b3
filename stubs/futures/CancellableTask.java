// Stand-in for the camera library's cancellable scheduled work (outside code).
package futures;

import java.util.concurrent.FutureTask;

public class CancellableTask extends FutureTask<Object> {
    public CancellableTask(Runnable work) {
        super(work, null);
    }
}
