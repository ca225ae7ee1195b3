// Stand-in for a library session waiting to be dispatched (outside code).
package session;

public interface PendingSession extends Runnable {
}
