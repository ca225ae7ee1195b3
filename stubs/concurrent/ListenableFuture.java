// Stand-in for the concurrent library's future source (outside code): takes the completer, and hears the outcome under its own names.
package concurrent;

import futures.Resolver;

public interface ListenableFuture extends Resolver {
    /** Keeps the completer and returns a tag naming the future. */
    Object setResult(Completer completer);

    void onSuccess(Object result);

    void onError(Throwable error) throws Exception;

    @Override
    default void onResult(Object result) {
        onSuccess(result);
    }

    @Override
    default void onFailure(Throwable t) {
        try {
            onError(t);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
