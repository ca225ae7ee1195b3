// Stand-in for the scheduler's critical-section callback of a work task (outside code).
package analytics;

import scheduling.WorkTask;

public final class TaskCallback implements Runnable {
    private final WorkTask task;

    /** kind 6, the only one used, runs the task's work. */
    public TaskCallback(WorkTask task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        task.work.run();
    }
}
