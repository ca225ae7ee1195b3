// Stand-in for a plugin library's event-channel stream handler interface (outside code).
package channels;

public interface StreamHandler {
    void onListen(Object arguments, ListenArgs events);

    void onCancel(Object arguments);
}
