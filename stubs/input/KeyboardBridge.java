// Stand-in for the UI engine's keyboard method handler, which reports the keys held down (outside code).
package input;

import android.widget.EditText;

import app.platform.ChannelHandler;

import java.util.HashMap;
import java.util.Map;

import messaging.MethodCall;
import messaging.Reply;
import messaging.MethodCallHandler;

public final class KeyboardBridge implements MethodCallHandler {
    public final Object target;
    // Physical key -> logical key of each key held down.
    public final Map<Long, Long> pressedKeys = new HashMap<>();

    public KeyboardBridge(EditText editText) {
        this.target = editText;
    }

    public KeyboardBridge(ChannelHandler channel) {
        this.target = channel;
    }

    @Override
    public void onMethodCall(MethodCall call, Reply reply) {
        if (call.method.equals("getKeyboardState")) {
            reply.success(new HashMap<>(pressedKeys));
        } else {
            reply.notImplemented();
        }
    }
}
