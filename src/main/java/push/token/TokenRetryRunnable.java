/*
 * Makes one timed check for a token in TokenStore. If none is there, it schedules a fresh copy of
 * itself on the main looper 500 ms later with the attempt count raised by one. The token goes to
 * onFound as soon as it appears; once the count reaches maxAttempts, the runnable logs and hands
 * reason to onTimeout instead.
 */
package push.token;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import googlesignin.ErrorCallback;
import googlesignin.TokenCallback;

public final class TokenRetryRunnable implements Runnable {
    public final int attempt;
    public final int maxAttempts;
    public final String reason;
    public final TokenCallback onFound;
    public final ErrorCallback onTimeout;

    public TokenRetryRunnable(int attempt, int maxAttempts, String reason, TokenCallback onFound, ErrorCallback onTimeout) {
        this.attempt = attempt;
        this.maxAttempts = maxAttempts;
        this.reason = reason;
        this.onFound = onFound;
        this.onTimeout = onTimeout;
    }

    @Override
    public void run() {
        int nextAttempt = this.attempt + 1;
        String token = (String)TokenStore.TOKEN.get();
        TokenCallback found = this.onFound;
        if(token != null) {
            found.invoke(token);
        } else {
            int limit = this.maxAttempts;
            String why = this.reason;
            ErrorCallback timeout = this.onTimeout;
            // Starting from attempt 0 with a limit of 6, runs see attempts 0 through 5 and the
            // sixth run gives up, so nothing more is posted after the timeout.
            if(nextAttempt >= limit) {
                Log.i("HuaweiPushTokenSource", "timed out waiting for HMS token, reason=".concat(why));
                timeout.invoke(why);
            } else {
                Looper mainLooper = Looper.getMainLooper();
                (new Handler(mainLooper)).postDelayed(new TokenRetryRunnable(nextAttempt, limit, why, found, timeout), 500L);
            }
        }

    }
}
