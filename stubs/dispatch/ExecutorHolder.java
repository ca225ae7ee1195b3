// Stand-in for the credential provider's request holder: the executor and callback it answers through (outside code).
package dispatch;

import app.camera.ResultCallback;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    private final Executor executor;
    public final ResultCallback callback;

    public ExecutorHolder(Executor executor, ResultCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public Executor getExecutor() {
        return executor;
    }
}
