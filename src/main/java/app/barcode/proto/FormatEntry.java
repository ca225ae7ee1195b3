/*
 * Defines a lite protobuf message class with no accessors, whose one shared default instance is
 * registered with the message runtime when the class loads. After that, the runtime reaches the
 * instance, its builder and its schema only through dynamicMethod.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.RawMessageInfo;

public final class FormatEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final FormatEntry DEFAULT_INSTANCE;
    /**
     * Holds the value that code 1 reads back. It starts at 2 and is overwritten by the default
     * branch of dynamicMethod.
     */
    private byte memoizedIsInitialized = 2;

    static {
        FormatEntry defaultInstance = new FormatEntry();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering lets the runtime look up this default instance by class.
        GeneratedMessageLite.registerDefaultInstance(FormatEntry.class, defaultInstance);
    }

    // Dispatches the generated-message operations by their code.
    @Override
    public final Object dynamicMethod(int a, GeneratedMessageLite b) {
        // Codes are shifted down by one: 1 reads the memo, 3 gives the schema over the default
        // instance, 4 a new instance, 5 a builder and 6 the default instance. Code 2 and every
        // other code fall to the default branch.
        switch (a - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] fields = {"",};
                FormatEntry defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", fields);
            case 3:
                return new FormatEntry();
            case 4:
                return new BarcodeResultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // The memo becomes 0 when no message is passed and 1 otherwise, and the call
                // returns null.
                if (b == null) this.memoizedIsInitialized = 0;
                else this.memoizedIsInitialized = 1;
                return null;
        }
    }
}
