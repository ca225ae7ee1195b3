/*
 * Registers the receiver for the filter on the given context during construction, and keeps the
 * context and receiver so the same pair can be unregistered later.
 */
package app.tasks;

import android.content.Context;
import android.content.IntentFilter;

import audio.BecomingNoisyReceiver;

/** A receiver registered on a context; DispatchRunnable kind 8 unregisters it. */
public final class ReceiverRegistration {
    public final Context context;
    public final BecomingNoisyReceiver receiver;

    public ReceiverRegistration(Context context, BecomingNoisyReceiver receiver, IntentFilter filter) {
        this.context = context;
        this.receiver = receiver;
        context.registerReceiver(receiver, filter);
    }
}
