// Stand-in for the UI engine's generated event-channel handler that hands each listen and cancel to the
// app's stream handler, target (outside code).
package events;

import messaging.EventSink;
import messaging.StreamHandler;

public final class StreamHandlerAdapter implements StreamHandler {
    public final int kind;
    public final Object target;

    public StreamHandlerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onListen(Object arguments, EventSink events) {
        ((StreamHandler) target).onListen(arguments, events);
    }

    @Override
    public void onCancel(Object arguments) {
        ((StreamHandler) target).onCancel(arguments);
    }
}
