// Stand-in for a library's size-bounded LinkedHashMap (outside code).
package cache;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoundedLinkedMap<K, V> extends LinkedHashMap<K, V> {
    public final int maxSize;

    public BoundedLinkedMap(int maxSize, float loadFactor, boolean accessOrder) {
        super(maxSize, loadFactor, accessOrder);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
