package app.tasks2;

import execution.Executor2;
import logging.Logger;

import java.util.concurrent.Executor;

public final class TaskDependencies {
    public final Executor executor;
    public final Logger listener;
    public final Metadata options;
    public final Executor2 settings;

    public TaskDependencies(Executor executor, Executor2 settings, Metadata options, Logger listener) {
        this.executor = executor;
        this.settings = settings;
        this.options = options;
        this.listener = listener;
    }
}
