// Stand-in for the camera library's work run once a future succeeds (outside code).
package work;

public interface PendingTask {
    void run();
}
