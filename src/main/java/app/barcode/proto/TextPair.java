package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.RawMessageInfo;

/**
 * A protobuf-lite message holding two strings, read through getFirst and getSecond. Both fields
 * start non-null through their initializers, and nothing shown writes them, so a new or default
 * instance never returns null. dynamicMethod answers the runtime's coded requests with the same
 * layout as the package's other messages.
 */
public final class TextPair extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final TextPair DEFAULT_INSTANCE;
    private int bitField0;
    private byte memoizedIsInitialized = 2;
    private String first = "";
    private String second = "";

    static {
        TextPair defaultInstance = new TextPair();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TextPair.class, defaultInstance);
    }

    /**
     * Always returns the same object, created and registered once in the static block.
     */
    public static TextPair getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the generated-message operations by their code.
    @Override
    public final Object dynamicMethod(int a, GeneratedMessageLite b) {
        // Code 1 reads the flag, 3 builds the field table, 4 makes a new TextPair, 5 makes a
        // builder and 6 returns the default. Other codes set the flag to 0 for a null b, otherwise
        // to 1.
        switch (a - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] fields = {"", "", "",};
                TextPair defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", fields);
            case 3:
                return new TextPair();
            case 4:
                return new BarcodeResultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                if (b == null) this.memoizedIsInitialized = 0;
                else this.memoizedIsInitialized = 1;
                return null;
        }
    }

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }
}
