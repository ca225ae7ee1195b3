// Stand-in for the UI engine's messenger (outside code); handlers set with setEngineHandler play the engine side.
// Used from the main thread, as the engine does.
package messaging;

import dart.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class Messenger implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> engineHandlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        handlers.put(channel, handler);
    }

    public void setEngineHandler(String channel, BinaryMessageHandler handler) {
        engineHandlers.put(channel, handler);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler = engineHandlers.get(channel);
        if (handler != null) {
            // The engine-side handler runs at once on the caller's thread, while the engine
            // delivers platform messages asynchronously.
            handler.onMessage(message, callback != null ? callback : reply -> { });
        } else if (callback != null) {
            callback.reply(null);
        }
    }

    public void invokeMethod(String channel, String method, Object arguments, Reply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return;
        }
        Codec codec = Codec.INSTANCE;
        handler.onMessage(codec.encodeMethodCall(new MethodCall(method, arguments)), envelope -> codec.decodeEnvelope(envelope, reply));
    }
}
