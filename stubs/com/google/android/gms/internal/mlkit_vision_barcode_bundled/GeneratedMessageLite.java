// Stand-in for the generated-message runtime's message base (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public abstract class GeneratedMessageLite {
    boolean immutable;

    /**
     * Does nothing in this stub; protobuf-lite stores the default instance in its per-class map.
     */
    protected static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
    }

    // Operations: 1/2 get/set the isInitialized memo, 3 message info, 4 new instance, 5 new builder, 6 default instance.
    protected abstract Object dynamicMethod(int operation, GeneratedMessageLite argument);

    protected final Builder createBuilder() {
        return (Builder) dynamicMethod(5, null);
    }

    protected static boolean isInitialized(GeneratedMessageLite message, boolean memoize) {
        byte memo = (Byte) message.dynamicMethod(1, null);
        if (memo != 2) return memo == 1;
        boolean initialized = Protobuf.INSTANCE.schemaFor(message.getClass()).isInitialized(message);
        if (memoize) message.dynamicMethod(2, initialized ? message : null);
        return initialized;
    }
}
