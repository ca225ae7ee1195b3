// Stand-in for a library job that is released on the main thread (outside code).
package components;

public abstract class Job {
    public boolean released;

    public abstract void release();
}
