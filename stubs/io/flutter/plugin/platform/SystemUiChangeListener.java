// Stand-in for the UI engine's listener that reports system UI visibility changes to the app's UI (outside code).
package io.flutter.plugin.platform;

import android.view.View;

import host.ActivityHost;

import java.util.Collections;

import messaging.Codec;
import messaging.MethodCall;

public final class SystemUiChangeListener implements View.OnSystemUiVisibilityChangeListener {
    private final ActivityHost host;
    private final View decorView;

    public SystemUiChangeListener(ActivityHost host, View decorView) {
        this.host = host;
        this.decorView = decorView;
    }

    /** Tells the engine on "flutter/platform" whether the status bar shows. */
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        boolean visible = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
        decorView.post(() -> host.messenger.send("flutter/platform", Codec.INSTANCE.encodeMethodCall(
                new MethodCall("SystemChrome.systemUIChange", Collections.singletonList(visible))), null));
    }
}
