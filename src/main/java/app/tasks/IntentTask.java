package app.tasks;

import android.content.Intent;

import tasks.TaskSource;

/** An intent handed to a service, with the task that completes once it has been processed. */
public final class IntentTask {
    public final Intent intent;
    /**
     * Made with each instance, so every intent gets its own completion.
     */
    public final TaskSource completion = new TaskSource();

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
