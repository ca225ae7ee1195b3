/*
 * Robolectric tests that call "signIn" over the activity's method channel and capture the reply in
 * Rec; SignInService's static credential and availability, reset before each test, decide which
 * answer comes back. Success answers a JSONObject holding the trimmed idToken, and failures answer
 * an error code and a message. The last test checks ActionCallback with kind 2 posting errors and
 * closing a lazily created resource.
 */
package googlesignin;

import static org.junit.Assert.*;

import android.os.Bundle;

import app.camera.ActionCallback;
import credentials.CustomSignInCredential;
import googleid.IdTokenCredential;
import kotlin.LazyKt;
import kotlin.Lazy;
import messaging.Reply;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pub.dhf.grix.MainActivity;
import signin.SignInService;
import state.ErrorState;
import state.StateHolder;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    static final String TYPE = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";

    /**
     * Keeps only the latest success result or error code and message; notImplemented is recorded
     * as code "none".
     */
    static final class Rec implements Reply {
        Object ok;
        String code;
        String msg;

        public void success(Object r) { ok = r; }
        public void error(String c, String m, Object d) { code = c; msg = m; }
        public void notImplemented() { code = "none"; }
    }

    MainActivity activity;

    @Before
    public void setUp() {
        // These are static, so they are reset here to keep one test's setup from leaking into the
        // next.
        SignInService.credential = null;
        SignInService.available = true;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    Rec signIn() {
        Rec rec = new Rec();
        // Rec is read straight after this call, so the answer must be delivered before it returns.
        activity.messenger.invokeMethod("pub.dhf.grix/app", "signIn", null, rec);
        return rec;
    }

    static CustomSignInCredential credential(String type, String token) {
        Bundle data = new Bundle();
        // A null token leaves the key absent, for the no-token case below.
        if (token != null) data.putString(IdTokenCredential.BUNDLE_KEY_ID_TOKEN, token);
        return new CustomSignInCredential(type, data);
    }

    @Test
    public void signInAnswersTrimmedIdToken() throws Exception {
        SignInService.credential = credential(TYPE, " tok-1 ");
        Rec rec = signIn();
        assertNull(rec.code);
        assertEquals("tok-1", ((JSONObject) rec.ok).getString("idToken"));
    }

    @Test
    public void failuresMapToErrorCodes() {
        // A whitespace-only token trims to empty and fails.
        SignInService.credential = credential(TYPE, "  ");
        Rec rec = signIn();
        assertEquals("sign_in_failed", rec.code);
        assertEquals("Google ID token is empty.", rec.msg);

        SignInService.credential = credential("password", "tok");
        rec = signIn();
        assertEquals("sign_in_failed", rec.code);
        assertEquals("Unsupported Google credential response.", rec.msg);

        SignInService.credential = credential(TYPE, null);
        rec = signIn();
        assertEquals("sign_in_failed", rec.code);
        assertEquals("The credential data holds no ID token.", rec.msg);

        SignInService.credential = null;
        rec = signIn();
        assertEquals("sign_in_cancelled", rec.code);
        assertEquals("Google sign-in was cancelled.", rec.msg);

        // With no provider available the call fails even though a valid credential is set, and no
        // success is recorded.
        SignInService.available = false;
        SignInService.credential = credential(TYPE, "tok");
        rec = signIn();
        assertEquals("sign_in_failed", rec.code);
        assertEquals("No credential provider is available on this device.", rec.msg);
        assertNull(rec.ok);
    }

    @Test
    public void defaultKindPostsErrorAndClosesOnlyCreatedResource() {
        int[] closed = {0};
        // The lazy builds a Resource whose one method increments closed[0]; nothing is built until
        // getValue is called.
        Lazy lazy = LazyKt.lazy(() -> (state.Resource) () -> closed[0]++);
        StateHolder holder = new StateHolder(lazy);
        ActionCallback callback = new ActionCallback(holder, 2);
        RuntimeException boom = new RuntimeException("boom");

        // A non-null error is posted as an ErrorState; the resource was never created, so nothing
        // is closed and the lazy stays uninitialised.
        callback.invoke(boom);
        assertSame(boom, ((ErrorState) holder.result.value).error);
        assertFalse(lazy.isInitialized());
        assertEquals(0, closed[0]);

        holder.result.value = null;
        lazy.getValue();
        // Once the resource exists, a null argument posts nothing and closes it exactly once.
        callback.invoke(null);
        assertNull(holder.result.value);
        assertEquals(1, closed[0]);
    }
}
