// Stand-in for the camera library's executors (outside code).
package util;

import executors.TaskExecutor;

public final class ThreadPools {
    private static final TaskExecutor MAIN = new TaskExecutor();

    public static TaskExecutor getExecutor() {
        return MAIN;
    }
}
