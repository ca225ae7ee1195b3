// Stand-in for the Play services result callback binder that completes a task (outside code).
package gmsclient;

import android.os.Binder;

import tasks.TaskSource;

public class ResultCallback extends Binder {
    public final TaskSource source;

    public ResultCallback(TaskSource source) {
        this.source = source;
    }
}
