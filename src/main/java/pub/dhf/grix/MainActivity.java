/*
 * Hosts the app's method channels and answers the app's own sign-in and push-token calls. onCreate
 * builds the messenger first, because register reads that field. It then binds the platform,
 * scribe and app channels to the messenger and keeps a video event stream. The back delegate is
 * shared with the platform handler's host, so a flag set through the platform channel decides what
 * onBackPressed does. getPushToken picks a push platform from the device brand and fetches a token
 * on a separate thread for one platform only.
 */
package pub.dhf.grix;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import app.camera.CredentialRequest;
import app.platform.ChannelHandler;
import dart.BinaryMessenger;
import embedding.DefaultBackDelegate;
import googlesignin.GoogleSignInCoroutine;
import host.ActivityHost;
import io.flutter.plugin.platform.PlatformMessageHandler;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import messaging.Codec;
import messaging.Messenger;
import messaging.MethodCall;
import messaging.MethodChannel;
import messaging.Reply;
import messaging.MethodCallHandler;
import push.token.HuaweiTokenTask;
import push.token.PlatformRules;
import push.token.PushPlatform;
import scribe.ScribeHelper;
import signin.SignInHelper;
import systemchannels.CursorHandler;
import textinput.ScribeChannel;

/** The start: creates the engine's messenger and registers the app's channel handlers on it. */
public class MainActivity extends Activity {
    public final SignInHelper signInHelper = new SignInHelper();
    public Messenger messenger;
    // The video event stream; events sent through its payload (a CursorHandler) reach the listener.
    public ChannelHandler videoEvents;
    /**
     * The same instance goes into the ActivityHost and is read in onBackPressed, so the two always
     * agree.
     */
    private final DefaultBackDelegate backDelegate = new DefaultBackDelegate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messenger = new Messenger();
        CursorHandler platform = new CursorHandler(16);
        platform.instance = new PlatformMessageHandler(new ActivityHost(this, messenger, backDelegate));
        register("flutter/platform", new ChannelHandler(platform, 16));
        ScribeHelper scribe = new ScribeHelper((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE), getWindow().getDecorView());
        register("flutter/scribe", new ChannelHandler(new ScribeChannel(scribe), 17));
        new ChannelHandler(messenger);
        new ChannelHandler((BinaryMessenger) messenger);
        // Kept in a field so that events can later be sent through its payload.
        videoEvents = ChannelHandler.createVideoEvents(messenger, "");
        register("pub.dhf.grix/app", this::onAppCall);
    }

    /**
     * Every channel shares the one messenger and Codec.INSTANCE. Setting the handler is what makes
     * the channel answer calls.
     */
    private void register(String channel, MethodCallHandler handler) {
        new MethodChannel(messenger, channel, Codec.INSTANCE, null).setMethodCallHandler(handler);
    }

    /** While the app's UI handles back itself, a back press asks it to pop a route. */
    @Override
    public void onBackPressed() {
        if (backDelegate.frameworkHandlesBack) {
            // No reply handler is passed, so nothing comes back from the popRoute message.
            messenger.send("flutter/navigation", Codec.INSTANCE.encodeMethodCall(new MethodCall("popRoute", null)), null);
        } else {
            super.onBackPressed();
        }
    }

    private void onAppCall(MethodCall call, Reply reply) {
        switch (call.method) {
            case "signIn":
                // The reply goes into the coroutine, which answers it. The coroutine is started
                // directly with a continuation that has an empty context.
                new GoogleSignInCoroutine(signInHelper, this, new CredentialRequest(), reply, null).invoke(null, new Continuation<Object>() {
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resumeWith(Object result) {
                        // A failed coroutine result is rethrown here instead of being dropped.
                        ResultKt.throwOnFailure(result);
                    }
                });
                return;
            case "getPushToken":
                getPushToken(reply);
                return;
            default:
                // Any method other than signIn and getPushToken is answered as not implemented.
                reply.notImplemented();
        }
    }

    private void getPushToken(Reply reply) {
        // FCM is used when no rule lists the brand.
        PushPlatform platform = PushPlatform.FCM;
        String brand = Build.BRAND.toLowerCase(Locale.ROOT);
        // The loop has no break, so when several rules list the brand, the last matching rule's
        // platform is kept.
        for (Object rule : PlatformRules.PLATFORM_RULES) {
            if (((Set) ((Pair) rule).getSecond()).contains(brand)) {
                platform = (PushPlatform) ((Pair) rule).getFirst();
            }
        }
        String name = platform.getPlatformName();
        // Only HUAWEI goes on to fetch a token. Every other platform is answered at once with just
        // its name.
        if (platform != PushPlatform.HUAWEI) {
            reply.success(Map.of("platform", name));
            return;
        }
        String appId;
        // The app id is read from a bundled asset. If the asset cannot be opened, an empty id is
        // used.
        try {
            appId = new ChannelHandler(getAssets().open("agconnect-services.json"), getPackageName()).getString("/client/app_id", "");
        } catch (IOException e) {
            appId = "";
        }
        // Success replies with the platform name and the token. Failure replies with the error
        // code push_token_failed and the reason as the message.
        HuaweiTokenTask task = new HuaweiTokenTask(this, appId, token -> reply.success(Map.of("platform", name, "token", token)),
                reason -> reply.error("push_token_failed", reason, null));
        // The task runs on a new thread, so both reply callbacks are called from that thread, not
        // from the one that received the call.
        new Thread(task::invoke).start();
    }
}
