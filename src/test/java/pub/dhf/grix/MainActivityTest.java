/*
 * Builds MainActivity through Robolectric's full lifecycle setup, sends Clipboard.hasStrings on
 * the flutter/platform channel through its messenger, and checks the single reply.
 */
package pub.dhf.grix;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import messaging.Reply;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity is created and answers a "flutter/platform" call sent as the engine would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsAndAnswersPlatformCall() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Object> answers = new ArrayList<>();
        // No looper idling comes between this call and the size check, so the reply must arrive
        // before invokeMethod returns.
        activity.messenger.invokeMethod("flutter/platform", "Clipboard.hasStrings", null, new Reply() {
            public void success(Object result) { answers.add(result); }
            public void error(String code, String message, Object details) { answers.add(code); }
            public void notImplemented() { answers.add("notImplemented"); }
        });
        System.out.println("MainActivity created; flutter/platform Clipboard.hasStrings -> " + answers);
        assertEquals(1, answers.size());
        // The error and notImplemented callbacks record a String, so either one would fail this
        // cast rather than the value check.
        assertEquals(false, ((JSONObject) answers.get(0)).get("value"));
    }
}
