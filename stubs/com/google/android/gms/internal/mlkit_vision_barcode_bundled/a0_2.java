// Stand-in for the generated-message runtime's message base (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public abstract class a0_2 {
    boolean immutable;

    protected static void h(Class<?> type, a0_2 defaultInstance) {
    }

    // Operations: 1/2 get/set the isInitialized memo, 3 message info, 4 new instance, 5 new builder, 6 default instance.
    protected abstract Object m(int operation, a0_2 argument);

    protected final Builder d() {
        return (Builder) m(5, null);
    }

    protected static boolean j(a0_2 message, boolean memoize) {
        byte memo = (Byte) message.m(1, null);
        if (memo != 2) return memo == 1;
        boolean initialized = Protobuf.INSTANCE.schemaFor(message.getClass()).isInitialized(message);
        if (memoize) message.m(2, initialized ? message : null);
        return initialized;
    }
}
