// Stand-in for the UI engine's event-channel stream handler interface (outside code).
package messaging;

public interface StreamHandler {
    void onListen(Object arguments, EventSink events);

    void onCancel(Object arguments);
}
