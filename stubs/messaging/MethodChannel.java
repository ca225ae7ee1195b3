// Stand-in for the UI engine's named method channel (outside code).
package messaging;

import dart.BinaryMessenger;
import systemchannels.MethodResult;

public final class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final Codec codec;

    // Calls run on the caller's thread; the task queue is not used.
    public MethodChannel(BinaryMessenger messenger, String name, Codec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodResult result = new MethodResult(codec, reply);
            try {
                handler.onMethodCall(codec.decodeMethodCall(message), result);
            } catch (RuntimeException e) {
                // Flutter also sends the stack trace; this sends none.
                result.error("error", e.getMessage(), null);
            }
        });
    }
}
