// Stand-in for the support library's broadcast receiver that hands each broadcast to its registration (outside code).
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.camera.ReceiverRegistration;

// Only kind 3, a ReceiverRegistration's receiver, is used here.
public class ReceiverCallback extends BroadcastReceiver {
    public final ReceiverRegistration registration;

    public ReceiverCallback(ReceiverRegistration registration, int kind) {
        this.registration = registration;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        registration.onEvent();
    }
}
