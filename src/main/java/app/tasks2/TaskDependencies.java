/*
 * Groups two executors, a Metadata options object and a Logger so they can be passed on together.
 * The fields are public and final, set once by the constructor.
 */
package app.tasks2;

import logging.Logger;

import java.util.concurrent.Executor;

public final class TaskDependencies {
    public final Executor executor;
    public final Logger listener;
    public final Metadata options;
    public final Executor taskExecutor;

    /**
     * The argument order differs from the field order, with taskExecutor second; no argument is
     * checked for null.
     */
    public TaskDependencies(Executor executor, Executor taskExecutor, Metadata options, Logger listener) {
        this.executor = executor;
        this.taskExecutor = taskExecutor;
        this.options = options;
        this.listener = listener;
    }
}
