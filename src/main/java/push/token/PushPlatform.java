/*
 * Lists the push platforms, each carrying the fixed string returned by getPlatformName, which is
 * android_ followed by the lower-case platform.
 */
package push.token;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PushPlatform {
    HUAWEI("android_huawei"),
    HONOR("android_honor"),
    XIAOMI("android_xiaomi"),
    OPPO("android_oppo"),
    VIVO("android_vivo"),
    FCM("android_fcm"),
    JPUSH("android_jpush");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String platform;

    PushPlatform(String platform) {
        this.platform = platform;
    }

    public final String getPlatformName() {
        return this.platform;
    }
}
