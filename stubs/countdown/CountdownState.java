// Stand-in for a library countdown latch state (outside code).
package countdown;

public class CountdownState {
    public final Object lock = new Object();
    public long remaining;
    public boolean finished;
    public Exception error;

    public CountdownState(long count) {
        this.remaining = count;
    }

    public void complete() {
        synchronized (lock) {
            finished = true;
        }
    }
}
