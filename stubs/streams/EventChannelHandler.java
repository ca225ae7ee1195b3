// Stand-in for a plugin library's stream owner that sends events while a sink is set (outside code).
package streams;

import channels.EventSink;

public final class EventChannelHandler {
    public EventSink eventSink;
}
