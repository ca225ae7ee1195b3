// Stand-in for the UI engine's event sink of one listen on an event channel (outside code).
package messaging;

public final class EventSinkImpl implements EventSink {
    private final EventChannel channel;

    EventSinkImpl(EventChannel channel) {
        this.channel = channel;
    }

    /** Events go to the engine only while this sink is the channel's active one. */
    @Override
    public void success(Object event) {
        if (channel.activeSink.get() == this) {
            channel.messenger.send(channel.name, channel.codec.encodeSuccessEnvelope(event), null);
        }
    }
}
