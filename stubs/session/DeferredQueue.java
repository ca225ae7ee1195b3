// Stand-in for a library queue holding one pending session and its scheduled run (outside code).
package session;

import java.util.concurrent.Executor;

public class DeferredQueue {
    public final Object lock = new Object();
    public final Executor executor;
    public Object scheduled;
    public PendingSession pending;

    public DeferredQueue(Executor executor) {
        this.executor = executor;
    }

    public void dispatch(PendingSession session) {
        executor.execute(session);
    }
}
