// Stand-in for a library loader that DispatchRunnable starts (outside code).
package components;

public interface Loader {
    void load();
}
