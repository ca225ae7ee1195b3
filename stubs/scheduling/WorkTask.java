// Stand-in for the scheduler's work initializer (outside code).
package scheduling;

import guard.Guard;

public class WorkTask {
    public final Guard guard;
    public final Runnable work;

    public WorkTask(Guard guard, Runnable work) {
        this.guard = guard;
        this.work = work;
    }
}
