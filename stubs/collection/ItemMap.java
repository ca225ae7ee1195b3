// Stand-in for the support library's small array map (outside code).
package collection;

import java.util.HashMap;

public class ItemMap extends HashMap<Object, Object> {
    public ItemMap(int capacity) {
        super(capacity);
    }
}
