// Stand-in for the generated-message runtime's schema registry (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class H0_2 {
    public static final H0_2 c = new H0_2();
    private final Map<Class<?>, M0_2> schemas = new ConcurrentHashMap<>();

    public M0_2 a(Class<?> type) {
        return schemas.computeIfAbsent(type, t -> new M0_2((J0_2) a0_2.defaults.get(t).m(3, null)));
    }
}
