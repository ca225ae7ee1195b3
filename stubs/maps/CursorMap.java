// Stand-in for a library's insertion-ordered map (outside code).
package maps;

import java.util.LinkedHashMap;

public class CursorMap<K, V> extends LinkedHashMap<K, V> {
}
