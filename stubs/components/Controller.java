// Stand-in for a library controller that is marked closed and then cleaned up (outside code).
package components;

public abstract class Controller {
    public boolean closed;

    public abstract void cleanup();
}
