// Stand-in for a database plugin's reply callback interface (outside code).
package operations;

public interface ReplyHandler {
    void success(Object result);

    void onError(Object details, String message);
}
