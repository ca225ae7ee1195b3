/*
 * Robolectric tests that drive a fully set-up MainActivity through its messenger. call sends one
 * method on a named channel and returns the first reply, while engine installs a handler that
 * records what the app sends back to the engine. The tests cover the platform channel's clipboard,
 * orientation, system chrome, sound, haptics, navigation and share methods; the scribe, keyboard
 * and spellcheck channels; the video event stream; and MultiCallback and ChannelHandler in stream,
 * reply and recognizer roles.
 */
package app.platform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import app.camera.MultiCallback;
import java.util.*;
import messaging.Codec;
import messaging.MethodCall;
import messaging.Reply;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import pub.dhf.grix.MainActivity;
import recognition.RecognizerWrapper;
import streams.EventChannelHandler;
import systemchannels.CursorHandler;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    private MainActivity activity;
    private View decor;

    @Before
    public void setUp() {
        // setup runs onCreate, so the channels are registered before any test calls them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        decor = activity.getWindow().getDecorView();
    }

    /**
     * Each reply kind becomes one list entry: the result itself, a string of the form "error code
     * message", or "notImplemented". Details are not recorded.
     */
    private static Reply into(List<Object> out) {
        return new Reply() {
            public void success(Object result) { out.add(result); }
            public void error(String code, String message, Object details) { out.add("error " + code + " " + message); }
            public void notImplemented() { out.add("notImplemented"); }
        };
    }

    /**
     * Only a reply given synchronously is seen. If none arrives, out.get(0) throws
     * IndexOutOfBoundsException.
     */
    private Object call(String channel, String method, Object args) {
        List<Object> out = new ArrayList<>();
        activity.messenger.invokeMethod(channel, method, args, into(out));
        return out.get(0);
    }

    private Object platform(String method, Object args) {
        return call("flutter/platform", method, args);
    }

    /** What the app sends the engine: calls (method, arguments) or event envelopes. */
    private List<Object> engine(String channel, boolean calls) {
        List<Object> got = new ArrayList<>();
        // Method calls are recorded as a method followed by its arguments. Event envelopes are
        // decoded through into, so events and errors land in the same list.
        activity.messenger.setEngineHandler(channel, (message, reply) -> {
            if (calls) {
                MethodCall call = Codec.INSTANCE.decodeMethodCall(message);
                got.add(call.method);
                got.add(call.arguments);
            } else {
                Codec.INSTANCE.decodeEnvelope(message, into(got));
            }
        });
        return got;
    }

    @Test
    public void clipboard() throws Exception {
        assertNull(platform("Clipboard.setData", new JSONObject().put("text", "abc")));
        assertEquals("abc", ((JSONObject) platform("Clipboard.getData", "text/plain")).getString("text"));
        assertTrue(((JSONObject) platform("Clipboard.hasStrings", null)).getBoolean("value"));
        // An unsupported format is answered with an error whose code is error.
        assertEquals("error error No such clipboard content format: image/png", platform("Clipboard.getData", "image/png"));
    }

    @Test
    public void preferredOrientations() {
        String o = "DeviceOrientation.", up = o + "portraitUp", down = o + "portraitDown", left = o + "landscapeLeft", right = o + "landscapeRight";
        // Each row gives the expected requested orientation followed by the orientation names to
        // send. An empty list leaves -1.
        Object[][] cases = {{1, up}, {-1}, {9, down, left}, {11, right, left}, {13, up, down, left, right}};
        for (Object[] c : cases) {
            JSONArray list = new JSONArray(Arrays.asList(c).subList(1, c.length));
            assertNull(platform("SystemChrome.setPreferredOrientations", list));
            assertEquals(c[0], activity.getRequestedOrientation());
        }
        // An unknown name is answered with an error and leaves the last orientation, 13, in place.
        assertEquals("error error No such DeviceOrientation: up", platform("SystemChrome.setPreferredOrientations", new JSONArray().put("up")));
        assertEquals(13, activity.getRequestedOrientation());
    }

    @Test
    public void systemChrome() throws Exception {
        platform("SystemChrome.setApplicationSwitcherDescription", new JSONObject().put("label", "x").put("primaryColor", 0x336699));
        ActivityManager.TaskDescription description = ReflectionHelpers.getField(activity, "mTaskDescription");
        assertEquals("x", description.getLabel());
        // The colour sent without alpha, 0x336699, is read back with full alpha as 0xff336699.
        assertEquals(0xff336699, description.getPrimaryColor());

        // Each call's effect is checked through the decor's system UI visibility flags. An unknown
        // overlay name is answered with an error.
        assertNull(platform("SystemChrome.setEnabledSystemUIOverlays", new JSONArray().put("SystemUiOverlay.top")));
        assertEquals(0x502, decor.getSystemUiVisibility());
        assertEquals("error error No such SystemUiOverlay: x", platform("SystemChrome.setEnabledSystemUIOverlays", new JSONArray().put("x")));
        assertNull(platform("SystemChrome.setEnabledSystemUIMode", "SystemUiMode.immersive"));
        assertEquals(0xf06, decor.getSystemUiVisibility());
        assertNull(platform("SystemChrome.setSystemUIOverlayStyle",
                new JSONObject().put("statusBarColor", 0xff112233).put("statusBarIconBrightness", "Brightness.dark")));
        assertEquals(0xff112233, activity.getWindow().getStatusBarColor());
        // The flags are zeroed by hand, so the value read after restore comes only from the
        // restore call.
        decor.setSystemUiVisibility(0);
        assertNull(platform("SystemChrome.restoreSystemUIOverlays", null));
        assertEquals(0x2f06, decor.getSystemUiVisibility());

        List<Object> sent = engine("flutter/platform", true);
        assertNull(platform("SystemChrome.setSystemUIChangeListener", null));
        shadowOf(decor).getOnSystemUiVisibilityChangeListener().onSystemUiVisibilityChange(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // The change is forwarded on the main looper, so idling is needed before reading what was
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SystemChrome.systemUIChange", sent.get(0));
        // The first argument is false when the fullscreen flag was set.
        assertFalse(((JSONArray) sent.get(1)).getBoolean(0));
    }

    @Test
    public void soundHapticsBackShare() {
        assertNull(platform("SystemSound.play", "SystemSoundType.click"));
        // An unknown sound type is answered with an error.
        assertEquals("error error No such SoundType: beep", platform("SystemSound.play", "beep"));
        assertNull(platform("HapticFeedback.vibrate", "HapticFeedbackType.lightImpact"));
        assertEquals(1, shadowOf(decor).lastHapticFeedbackPerformed());

        List<Object> navigation = engine("flutter/navigation", true);
        // Once the app's UI claims back handling, a back press sends popRoute to the engine and
        // does not finish the activity.
        assertNull(platform("SystemNavigator.setFrameworkHandlesBack", true));
        activity.onBackPressed();
        assertEquals("popRoute", navigation.get(0));
        assertFalse(activity.isFinishing());

        assertNull(platform("Share.invoke", "hi"));
        // Share starts a chooser that wraps a text/plain send intent carrying the shared text.
        Intent chooser = shadowOf(activity).getNextStartedActivity(), send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(List.of(Intent.ACTION_SEND, "text/plain", "hi"), List.of(send.getAction(), send.getType(), send.getStringExtra(Intent.EXTRA_TEXT)));
        // An unknown method is answered as not implemented, while SystemNavigator.pop finishes the
        // activity.
        assertEquals("notImplemented", platform("Foo.bar", null));
        assertNull(platform("SystemNavigator.pop", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scribe() {
        Object available = call("flutter/scribe", "Scribe.isFeatureAvailable", null);
        // Both availability methods give the same answer, and starting handwriting registers the
        // decor view with the input method manager.
        assertEquals(available, call("flutter/scribe", "Scribe.isStylusHandwritingAvailable", null));
        assertNull(call("flutter/scribe", "Scribe.startStylusHandwriting", null));
        assertEquals(List.of(decor), shadowOf(activity.getSystemService(InputMethodManager.class)).getStylusHandwritingViews());
    }

    @Test
    public void keyboardAndSpellcheck() {
        // The keyboard state comes back as an empty object, and spellcheck is answered as not
        // implemented.
        assertEquals(0, ((JSONObject) call("flutter/keyboard", "getKeyboardState", null)).length());
        assertEquals("notImplemented", call("flutter/spellcheck", "SpellCheck.initiateSpellCheck", new JSONArray().put("en").put("helo")));
    }

    @Test
    public void videoEvents() throws Exception {
        String channel = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents";
        List<Object> events = engine(channel, false);
        CursorHandler stream = (CursorHandler) activity.videoEvents.payload;
        // After listen, each success on the stream reaches the engine as an event envelope.
        assertNull(call(channel, "listen", null));
        stream.success(Map.of("event", "initialized"));
        assertEquals("initialized", ((JSONObject) events.get(0)).getString("event"));
        assertNull(call(channel, "cancel", null));
        // After cancel, later events are dropped, so the list holds only the first one.
        stream.success("late");
        assertEquals(1, events.size());
    }

    @Test
    public void multiCallbackAndRecognizer() {
        EventChannelHandler owner = new EventChannelHandler();
        // Kind 0 sets the owner's sink on listen and clears it on cancel.
        MultiCallback streamHandler = new MultiCallback(owner, 0);
        channels.EventSink sink = new channels.EventSink() { };
        streamHandler.onListen(null, sink);
        assertEquals(sink, owner.eventSink);
        streamHandler.onCancel(null);
        assertNull(owner.eventSink);

        List<Object> out = new ArrayList<>();
        MultiCallback replies = new MultiCallback(into(out), 0);
        // On a Reply, success passes straight through. onError becomes an error with code
        // sqlite_error and its second argument as the message.
        replies.success(7);
        replies.onError("details", "disk full");
        assertEquals(List.of(7, "error sqlite_error disk full"), out);

        ChannelHandler recognizer = new ChannelHandler(10);
        // Enabling an id adds it to the wrapped recognizer's set and disabling removes it, so only
        // 3 remains.
        recognizer.setEnabled(3, true);
        recognizer.setEnabled(4, true);
        recognizer.setEnabled(4, false);
        assertEquals(Set.of(3), ((RecognizerWrapper) recognizer.payload).enabledIds);
    }
}
