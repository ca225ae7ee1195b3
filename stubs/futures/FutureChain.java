// Stand-in for the futures library's future chain (outside code): the completer of the future it wraps.
package futures;

import concurrent.Completer;

public class FutureChain {
    public Completer completer;
}
