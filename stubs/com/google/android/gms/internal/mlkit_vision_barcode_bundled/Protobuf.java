// Stand-in for the generated-message runtime's schema registry (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class Protobuf {
    public static final Protobuf INSTANCE = new Protobuf();
    // The field lists are hidden, so every message type reads the same way.
    private final Schema schema = new Schema();

    public Schema schemaFor(Class<?> type) {
        return schema;
    }
}
