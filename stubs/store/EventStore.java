// Stand-in for the scheduler's event store, which guards critical sections with its lock (outside code).
package store;

import guard.Guard;

import java.util.concurrent.locks.ReentrantLock;

public class EventStore implements Guard {
    public final ReentrantLock lock = new ReentrantLock();

    @Override
    public void runGuarded(Runnable criticalSection) {
        lock.lock();
        try {
            criticalSection.run();
        } finally {
            lock.unlock();
        }
    }
}
