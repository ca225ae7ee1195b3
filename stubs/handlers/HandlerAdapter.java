// Stand-in for the UI engine's channel handlers (outside code): kind 18 serves the spellcheck channel target,
// kind 26 keeps the sink of a video event stream in target.instance.
package handlers;

import app.platform.ChannelHandler;

import messaging.EventSink;
import messaging.MethodCall;
import messaging.Reply;
import messaging.MethodCallHandler;
import messaging.StreamHandler;

import systemchannels.CursorHandler;

public final class HandlerAdapter implements MethodCallHandler, StreamHandler {
    public final int kind;
    public final Object target;

    public HandlerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Calls go to the spellcheck channel's handler, its payload; it has none here.
    @Override
    public void onMethodCall(MethodCall call, Reply reply) {
        Object spellChecker = ((ChannelHandler) target).payload;
        if (spellChecker instanceof MethodCallHandler) {
            ((MethodCallHandler) spellChecker).onMethodCall(call, reply);
        } else {
            reply.notImplemented();
        }
    }

    @Override
    public void onListen(Object arguments, EventSink events) {
        ((CursorHandler) target).instance = events;
    }

    @Override
    public void onCancel(Object arguments) {
        ((CursorHandler) target).instance = null;
    }
}
