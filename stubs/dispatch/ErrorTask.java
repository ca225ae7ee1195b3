// Stand-in for the credential provider's task that hands a failure to the request's callback (outside code).
package dispatch;

import credentials.FailureException;

public final class ErrorTask implements Runnable {
    public final ExecutorHolder holder;
    public final FailureException error;

    public ErrorTask(ExecutorHolder holder, FailureException error, int kind) {
        this.holder = holder;
        this.error = error;
    }

    @Override
    public void run() {
        // Kind 0, the only one used, is the failure answer.
        holder.callback.onErrorResult(error);
    }
}
