/*
 * Tests the push-token path three ways: the getPushToken answer on the app channel, the polling
 * limits of HuaweiTokenTask, and how ChannelHandler reads a config JSON by version and package.
 * Robolectric's main looper is driven by hand, so delayed work runs only when idle or idleFor
 * moves its clock. TokenStore.TOKEN and HmsInstanceId.token are static and shared across tests,
 * hence setUp clears both.
 */
package push.token;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.platform.ChannelHandler;
import com.huawei.hms.aaid.HmsInstanceId;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import messaging.Reply;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import pub.dhf.grix.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    final List<String> tokens = new ArrayList<>();
    final List<String> errors = new ArrayList<>();

    @Before
    public void setUp() {
        TokenStore.TOKEN.set(null);
        HmsInstanceId.token = "";
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Waits up to 200 rounds of a 10 ms sleep plus a main-looper idle, about 2 s, for the reply; a
     * missing reply returns null and the caller's getString then throws.
     */
    static JSONObject pushToken(MainActivity activity) throws Exception {
        JSONObject[] answer = new JSONObject[1];
        activity.messenger.invokeMethod("pub.dhf.grix/app", "getPushToken", null, new Reply() {
            public void success(Object r) { answer[0] = (JSONObject) r; }
            public void error(String c, String m, Object d) { fail(c); }
            public void notImplemented() { fail(); }
        });
        for (int i = 0; i < 200 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer[0];
    }

    @Test
    public void pushTokenAnswersPlatformAndToken() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The brand is set after the activity exists, so each call reads it afresh; on HUAWEI the
        // token comes back trimmed and is also stored.
        ShadowBuild.setBrand("HUAWEI");
        HmsInstanceId.token = " t1 ";
        JSONObject answer = pushToken(activity);
        assertEquals("android_huawei", answer.getString("platform"));
        assertEquals("t1", answer.getString("token"));
        assertEquals("t1", TokenStore.TOKEN.get());

        // Redmi answers with no token key at all, not even an empty one.
        ShadowBuild.setBrand("Redmi");
        answer = pushToken(activity);
        assertEquals("android_xiaomi", answer.getString("platform"));
        assertFalse(answer.has("token"));

        ShadowBuild.setBrand("Acme");
        assertEquals("android_fcm", pushToken(activity).getString("platform"));
    }

    /**
     * Starts the task, then runs only main-looper work already due, nothing delayed.
     */
    void run(String appId) {
        Context context = RuntimeEnvironment.getApplication();
        new HuaweiTokenTask(context, appId, tokens::add, errors::add).invoke();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pollingLimitsAndStoredTokens() {
        run("app");                 // empty token: 20 polls, 500 ms apart
        // 9999 ms plus 1 ms shows the timeout lands at exactly 10000 ms of looper time, 20 × 500.
        idleFor(9999);
        assertTrue(errors.isEmpty());
        idleFor(1);
        assertEquals(List.of("timeout"), errors);

        run("app");
        // A token stored midway is delivered by the next poll, within 500 ms.
        idleFor(1000);
        TokenStore.setToken("late");
        idleFor(500);
        assertEquals(List.of("late"), tokens);

        TokenStore.TOKEN.set(null);
        errors.clear();
        run("");                    // getToken throws: 6 polls
        // The stub's getToken throws on a blank appId; the error lands at 3000 ms, 6 × 500.
        idleFor(2999);
        assertTrue(errors.isEmpty());
        idleFor(1);
        assertEquals(List.of("get_token_error"), errors);

        // An already stored token is delivered on the first idle and trimmed; tokens is never
        // cleared, so late stays first.
        TokenStore.setToken(" old ");
        run("");
        assertEquals(List.of("late", "old"), tokens);

        // Neither null nor a blank string replaces the stored token.
        TokenStore.setToken(null);
        TokenStore.setToken("  ");
        assertEquals("old", TokenStore.TOKEN.get());
    }

    /**
     * The second argument must equal an appInfos package_name for that entry to be read.
     */
    static ChannelHandler read(String json) {
        return new ChannelHandler(new ByteArrayInputStream(json.getBytes()), "p");
    }

    static String config(String version, String pkg) {
        return "{\"configuration_version\":\"" + version + "\",\"client\":{\"a\":\"1\"},\"appInfos\":[{\"package_name\":\""
                + pkg + "\",\"app_id\":\"9\",\"client\":{\"b\":\"2\"}}]}";
    }

    @Test
    public void configReaderBranches() throws Exception {
        // Version 2.0 serves the entry's app_id only as /client/app_id.
        ChannelHandler v2 = read(config("2.0", "p"));
        assertEquals("9", v2.getString("/client/app_id", "-"));
        assertEquals("-", v2.getString("/app_id", "-"));

        // Version 3.0 puts app_id at the top and serves keys of both client objects under
        // /client/; package_name, an empty key and unknown keys give the default.
        ChannelHandler v3 = read(config("3.0", "p"));
        assertEquals("9", v3.getString("/app_id", "-"));
        assertEquals("1", v3.getString("/client/a", "-"));
        assertEquals("2", v3.getString("/client/b", "-"));
        assertEquals("-", v3.getString("/package_name", "-"));
        assertEquals("-", v3.getString("/client/", "-"));
        assertEquals("-", v3.getString("/client/zz", "-"));

        // A package other than p, or a version besides 2.0 and 3.0, leaves both lookups at the
        // default.
        for (String kept : new String[]{config("2.0", "q"), config("2.5", "p"), config("1.0", "p")}) {
            ChannelHandler reader = read(kept);
            assertEquals("-", reader.getString("/client/app_id", "-"));
            assertEquals("-", reader.getString("/app_id", "-"));
        }

        InputStream broken = new InputStream() {
            public int read() throws IOException { throw new IOException(); }
        };
        // An unreadable stream and non-JSON text both leave an empty config, shown in toString as
        // the hash of {}; valid JSON is kept whole whatever its version.
        String empty = "InputStreamReader{config=" + "{}".hashCode() + "}";
        assertEquals(empty, new ChannelHandler(broken, "p").toString());
        assertEquals(empty, read("not json").toString());
        String text = new JSONObject(config("1.0", "p")).toString();
        assertEquals("InputStreamReader{config=" + text.hashCode() + "}", read(config("1.0", "p")).toString());
    }
}
