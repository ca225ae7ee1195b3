// Stand-in for the UI engine's codec of event channels, the same JSON method codec (outside code).
package codec;

import messaging.Codec;

public final class EventCodec extends Codec {
    public static final EventCodec INSTANCE = new EventCodec();
}
