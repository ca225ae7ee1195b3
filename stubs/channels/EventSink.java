// Stand-in for a plugin library's event-channel sink (outside code).
package channels;

public interface EventSink extends ListenArgs {
}
