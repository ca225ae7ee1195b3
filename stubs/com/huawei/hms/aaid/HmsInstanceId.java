// Stand-in for the push service's instance id client: hands out the token a caller set on it (outside code).
package com.huawei.hms.aaid;

import android.content.Context;

public final class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    /** The token the service answers with; blank until one is set. */
    public static volatile String token = "";

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Returns the set field in this stub; the push service client asks the service and throws
     * ApiException on failure.
     */
    public String getToken(String appId, String scope) {
        if (appId == null || appId.isBlank()) {
            throw new IllegalArgumentException("appId is blank");
        }
        return token;
    }
}
