// Stand-in for the state library's holder: a posted result value and a lazily created resource (outside code).
package state;

import kotlin.Lazy;

public final class StateHolder {
    public final Lazy lazyResource;
    public final Live result = new Live();

    public StateHolder(Lazy lazyResource) {
        this.lazyResource = lazyResource;
    }

    public static final class Live {
        public volatile Object value;

        public void post(Object value) {
            this.value = value;
        }
    }
}
