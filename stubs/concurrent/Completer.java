// Stand-in for the concurrent library's completer of a callback-built future (outside code): handed to a resolver once.
package concurrent;

public final class Completer {
}
