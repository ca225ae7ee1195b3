/*
 * Builds once, at class load, an ordered list of five pairs, each pairing a push platform with the
 * lower-case brand names it covers; FCM and JPUSH get no rule.
 */
package push.token;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class PlatformRules {
    // Push platform paired with the lower-case brand names it serves.
    public static final List PLATFORM_RULES;

    static {
        Pair[] rules = new Pair[5];
        Set honorBrands = Collections.singleton("honor");
        rules[0] = new Pair(PushPlatform.HONOR, honorBrands);
        Set huaweiBrands = Collections.singleton("huawei");
        rules[1] = new Pair(PushPlatform.HUAWEI, huaweiBrands);
        // Several brands can share one platform, as the sets of two or three names show.
        rules[2] = new Pair(PushPlatform.XIAOMI, SetsKt.setOf(new String[]{"xiaomi", "redmi", "poco"}));
        rules[3] = new Pair(PushPlatform.OPPO, SetsKt.setOf(new String[]{"oppo", "oneplus", "realme"}));
        rules[4] = new Pair(PushPlatform.VIVO, SetsKt.setOf(new String[]{"vivo", "iqoo"}));
        PLATFORM_RULES = CollectionsKt.listOf(rules);
    }
}
