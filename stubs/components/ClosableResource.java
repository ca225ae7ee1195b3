// Stand-in for a library resource that DispatchRunnable closes (outside code).
package components;

public interface ClosableResource {
    void close();
}
