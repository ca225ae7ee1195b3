/*
 * Checks TokenStore once on the main looper and hands a stored token to onFound right away;
 * otherwise it starts a TokenRetryRunnable chain that rechecks every 500 ms. mode sets the chain:
 * 0 gives up after 6 checks with reason get_token_error, and any other mode gives up after 20
 * checks with reason timeout. In both cases the reason is passed to onMissing.
 */
package push.token;

import android.os.Handler;
import android.os.Looper;

import googlesignin.ErrorCallback;
import googlesignin.TokenCallback;

public final class TokenCheckRunnable implements Runnable {
    public final int mode;
    public final TokenCallback onFound;
    public final ErrorCallback onMissing;

    public TokenCheckRunnable(TokenCallback onFound, ErrorCallback onMissing, int mode) {
        this.mode = mode;
        this.onFound = onFound;
        this.onMissing = onMissing;
    }

    @Override
    public void run() {
        // Deliver a stored token, or poll for one every 500 ms with a mode-specific limit.
        switch(this.mode) {
            case 0:
                String token = (String)TokenStore.TOKEN.get();
                TokenCallback callback = this.onFound;
                // With a limit of 6, the retries run six times, so onMissing fires about 3 seconds
                // after this check.
                if(token != null) {
                    callback.invoke(token);
                } else {
                    Looper mainLooper = Looper.getMainLooper();
                    (new Handler(mainLooper)).postDelayed(new TokenRetryRunnable(0, 6, "get_token_error", callback, this.onMissing), 500L);
                }

                return;
            default:
                String currentToken = (String)TokenStore.TOKEN.get();
                TokenCallback foundCallback = this.onFound;
                // Twenty retries at 500 ms give about 10 seconds before onMissing fires.
                if(currentToken != null) {
                    foundCallback.invoke(currentToken);
                } else {
                    Looper looper = Looper.getMainLooper();
                    (new Handler(looper)).postDelayed(new TokenRetryRunnable(0, 20, "timeout", foundCallback, this.onMissing), 500L);
                }
        }
    }
}
