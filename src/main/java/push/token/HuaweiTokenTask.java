/*
 * Fetches a push token from HMS for appId and reports back through callbacks posted to the main
 * looper. A non-empty trimmed token is saved in TokenStore and handed to onToken. An empty result
 * or any thrown error instead posts a TokenCheckRunnable that waits for a token to appear in
 * TokenStore. The wait is longer when the call returned empty than when it failed.
 */
package push.token;

import kotlin.Unit;
import kotlin.text.StringsKt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;

import googlesignin.ErrorCallback;
import googlesignin.TokenCallback;

public final class HuaweiTokenTask implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final String appId;
    public final TokenCallback onToken;
    public final ErrorCallback onError;

    public HuaweiTokenTask(
        Context context,
        String appId,
        TokenCallback onToken,
        ErrorCallback onError) {
        this.context = context;
        this.appId = appId;
        this.onToken = onToken;
        this.onError = onError;
    }

    @Override
    public Object invoke() {
        Context context = this.context;
        String appId = this.appId;
        TokenCallback onToken = this.onToken;
        ErrorCallback onError = this.onError;

        String token;
        try {
            String rawToken = HmsInstanceId.getInstance(context.getApplicationContext()).getToken(appId, "HCM");
            // A null token counts as empty, and surrounding whitespace is stripped.
            token = StringsKt.trim(rawToken != null ? rawToken : "").toString();
        } catch (Throwable error) {
            Log.i("HuaweiPushTokenSource", "HMS getToken failed: " + error.getMessage());
            Handler errorHandler = new Handler(Looper.getMainLooper());
            // Mode 0 polls with the shorter limit and reports get_token_error on timeout.
            errorHandler.post(new TokenCheckRunnable(onToken, onError, 0));
            return Unit.INSTANCE;
        }

        if (token.length() > 0) {
            TokenStore.setToken(token);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new tasks.CallbackRunnable(onToken, token, 3));
            return Unit.INSTANCE;
        }

        // Empty token: wait for it to arrive by another route.
        Handler waitHandler = new Handler(Looper.getMainLooper());
        // Mode 1 polls with the longer limit and reports timeout.
        waitHandler.post(new TokenCheckRunnable(onToken, onError, 1));
        return Unit.INSTANCE;
    }
}
