// Stand-in for the speech recognizer wrapper (outside code).
package recognition;

import java.util.HashSet;
import java.util.Set;

public final class RecognizerWrapper {
    public final Set<Integer> enabledIds = new HashSet<>();

    public void enable(int id) {
        enabledIds.add(id);
    }

    public void disable(int id) {
        enabledIds.remove(id);
    }
}
