// Stand-in for the stdlib's lines-of-a-reader sequence (outside code).
package textio;

import io.lines.LineIterator;
import kotlin.sequences.Sequence;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineSequence implements Sequence<String> {
    public final BufferedReader source;

    public LineSequence(BufferedReader source) {
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<String> iterator() {
        return new LineIterator(this);
    }
}
