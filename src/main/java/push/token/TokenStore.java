/*
 * Keeps the latest push token in a shared AtomicReference that the polling runnables read.
 */
package push.token;

import kotlin.text.StringsKt;

import java.util.concurrent.atomic.AtomicReference;

public abstract class TokenStore {
    public static final AtomicReference TOKEN = new AtomicReference((Object)null);

    public static void setToken(String token) {
        String trimmed;
        resolve: {
            if(token != null) {
                trimmed = StringsKt.trim(token).toString();
                if(trimmed != null) {
                    break resolve;
                }
            }

            trimmed = null;
        }

        // Null, empty or whitespace-only input leaves any earlier token in place; other input is
        // stored trimmed.
        if(trimmed != null && trimmed.length() != 0) {
            TOKEN.set(trimmed);
        }

    }

}
