// Stand-in for a plugin library's event-channel sink type as a stream handler receives it (outside code).
package channels;

public interface ListenArgs {
}
