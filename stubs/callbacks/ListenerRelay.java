// Stand-in for the camera library's listener relay (outside code): tells the listener about the wrapping reader, not the wrapped one.
package callbacks;

import androidx.camera.core.impl.I_2;
import androidx.camera.core.impl.J_2;

public final class ListenerRelay implements I_2 {
    private final J_2 wrapper;
    private final I_2 listener;

    public ListenerRelay(J_2 wrapper, I_2 listener, int kind) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(Object reader) {
        listener.onImageAvailable(wrapper);
    }
}
