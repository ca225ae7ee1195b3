/*
 * A protobuf-lite message exposing two double values through getX and getY. Nothing here writes
 * them, so a new or default instance reads 0.0 for both. dynamicMethod serves the runtime's coded
 * requests with the same code layout as the package's other messages.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.RawMessageInfo;

public final class Coordinate extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Coordinate DEFAULT_INSTANCE;
    private int bitField0;
    private byte memoizedIsInitialized = 2;
    private double x;
    private double y;

    static {
        Coordinate defaultInstance = new Coordinate();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Coordinate.class, defaultInstance);
    }

    /**
     * Always returns the same object, created and registered once in the static block.
     */
    public static Coordinate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the generated-message operations by their code.
    @Override
    public final Object dynamicMethod(int a, GeneratedMessageLite b) {
        // Code 1 reads the flag, 3 builds the field table, 4 makes a new Coordinate, 5 makes a
        // builder and 6 returns the default. Any other code sets the flag to 0 when b is null,
        // otherwise to 1.
        switch (a - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] fields = {"", "", "",};
                Coordinate defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", fields);
            case 3:
                return new Coordinate();
            case 4:
                return new BarcodeResultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                if (b == null) memoizedIsInitialized = 0;
                else memoizedIsInitialized = 1;
                return null;
        }
    }

    public final double getX() {
        return this.x;
    }

    public final double getY() {
        return this.y;
    }
}
