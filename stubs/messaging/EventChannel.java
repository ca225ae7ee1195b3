// Stand-in for the UI engine's named event channel (outside code).
package messaging;

import dart.BinaryMessenger;

import java.util.concurrent.atomic.AtomicReference;

public final class EventChannel {
    final BinaryMessenger messenger;
    final String name;
    final Codec codec;
    final AtomicReference<EventSinkImpl> activeSink = new AtomicReference<>();

    public EventChannel(BinaryMessenger messenger, String name, Codec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** The engine sends "listen" and "cancel" calls; a new listen replaces the active sink. */
    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = codec.decodeMethodCall(message);
            try {
                if (call.method.equals("listen")) {
                    EventSinkImpl sink = new EventSinkImpl(this);
                    if (activeSink.getAndSet(sink) != null) {
                        handler.onCancel(null);
                    }
                    handler.onListen(call.arguments, sink);
                } else if (call.method.equals("cancel")) {
                    if (activeSink.getAndSet(null) == null) {
                        reply.reply(codec.encodeErrorEnvelope("error", "No active stream to cancel", null));
                        return;
                    }
                    handler.onCancel(call.arguments);
                } else {
                    reply.reply(null);
                    return;
                }
                reply.reply(codec.encodeSuccessEnvelope(null));
            } catch (RuntimeException e) {
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
            }
        });
    }
}
