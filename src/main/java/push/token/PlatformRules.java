package push.token;

import collectionutil.ListFactory;
import collectionutil.SetFactory;

import core.ValuePair;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class PlatformRules {
    // Push platform paired with the lower-case brand names it serves.
    public static final List PLATFORM_RULES;

    static {
        // There are five rules, and no brand appears in two sets. The brands are lower case, so a
        // device brand has to be compared in lower case to match.
        ValuePair[] rules = new ValuePair[5];
        Set honorBrands = Collections.singleton("honor");
        rules[0] = new ValuePair(PushPlatform.HONOR, honorBrands);
        Set huaweiBrands = Collections.singleton("huawei");
        rules[1] = new ValuePair(PushPlatform.HUAWEI, huaweiBrands);
        rules[2] = new ValuePair(PushPlatform.XIAOMI, SetFactory.of(new String[]{"xiaomi", "redmi", "poco"}));
        rules[3] = new ValuePair(PushPlatform.OPPO, SetFactory.of(new String[]{"oppo", "oneplus", "realme"}));
        rules[4] = new ValuePair(PushPlatform.VIVO, SetFactory.of(new String[]{"vivo", "iqoo"}));
        PLATFORM_RULES = ListFactory.of(rules);
    }
}
