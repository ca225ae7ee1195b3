// Stand-in for the UI engine's method-channel reply object handed to a call handler (outside code).
package systemchannels;

import dart.BinaryMessenger;
import messaging.Codec;
import messaging.Reply;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MethodResult implements Reply {
    private final Codec codec;
    private final BinaryMessenger.BinaryReply reply;
    // Only one answer may be sent; a second one throws, as the engine's reply does.
    private final AtomicBoolean done = new AtomicBoolean();

    public MethodResult(Codec codec, BinaryMessenger.BinaryReply reply) {
        this.codec = codec;
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        send(codec.encodeSuccessEnvelope(result));
    }

    @Override
    public void error(String code, String message, Object details) {
        send(codec.encodeErrorEnvelope(code, message, details));
    }

    @Override
    public void notImplemented() {
        send(null);
    }

    private void send(ByteBuffer envelope) {
        if (done.getAndSet(true)) {
            throw new IllegalStateException("Reply already submitted");
        }
        reply.reply(envelope);
    }
}
