// Stand-in for the scheduler's synchronization guard (outside code).
package guard;

public interface Guard {
    void runGuarded(Runnable criticalSection);
}
