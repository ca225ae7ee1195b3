// Stand-in for the concurrent library's resolver of a callback-built future (outside code): takes the completer, and hears the outcome under its own names.
package concurrent;

import futures.FutureCallback;

public interface Resolver extends FutureCallback {
    /** Keeps the completer and returns a tag naming the future. */
    Object attachCompleter(Completer completer);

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
