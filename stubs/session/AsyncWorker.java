// Stand-in for a library worker whose queue DispatchRunnable drains (outside code).
package session;

public interface AsyncWorker {
    void drain();
}
