// Stand-in for the UI engine's event-channel sink interface (outside code).
package messaging;

/**
 * Lacks Flutter's error and endOfStream.
 */
public interface EventSink {
    void success(Object event);
}
