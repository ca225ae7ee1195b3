// Stand-in for a library's buffered work that DispatchRunnable flushes (outside code).
package deferred;

public interface PendingWork {
    void flush();
}
