// Stand-in for the camera library's listener relay (outside code): tells the listener about the wrapping reader, not the wrapped one.
package callbacks;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.OnImageAvailableListener;

public final class ListenerRelay implements OnImageAvailableListener {
    private final ImageReaderProxy wrapper;
    private final OnImageAvailableListener listener;

    public ListenerRelay(ImageReaderProxy wrapper, OnImageAvailableListener listener, int kind) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(Object reader) {
        listener.onImageAvailable(wrapper);
    }
}
