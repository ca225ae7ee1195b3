// Stand-in for the futures library's callback of a settled future (outside code).
package futures;

public interface FutureCallback {
    void onResult(Object result);

    void onFailure(Throwable t);
}
