// Stand-in for the generated-message runtime's schema registry (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class H0_2 {
    public static final H0_2 c = new H0_2();
    // The field lists are hidden, so every message type reads the same way.
    private final M0_2 schema = new M0_2();

    public M0_2 a(Class<?> type) {
        return schema;
    }
}
