package app.dispatch;

import app.platform.ChannelHandler;
import messaging.Reply;

/** Delivers a result posted by a ChannelHandler; kind 5 answers the handler's reply with it. */
public final class Callback implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public Callback(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 5 does nothing.
        switch (kind) {
            // The casts throw ClassCastException unless target is a ChannelHandler whose payload
            // is a Reply.
            case 5:
                ((Reply) ((ChannelHandler) target).payload).success(value);
                return;
        }
    }
}
