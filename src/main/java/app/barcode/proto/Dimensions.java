/*
 * A protobuf-lite message holding an int width and height. The static setters write straight into
 * a given instance and record in bitField0 which field was set. newBuilder returns a
 * DimensionsBuilder taken from the default instance's createBuilder. The getters return the stored
 * ints, which are 0 until set.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.RawMessageInfo;

public final class Dimensions extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Dimensions DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 marks width and 2 marks height, so setting both gives 3.
     */
    private int bitField0;
    private int height;
    private byte memoizedIsInitialized = 2;
    private int width;

    static {
        Dimensions defaultInstance = new Dimensions();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Dimensions.class, defaultInstance);
    }

    public static DimensionsBuilder newBuilder() {
        // The cast matches dynamicMethod's builder case, which is the only place here that creates
        // a DimensionsBuilder.
        return (DimensionsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setWidth(Dimensions dimensions, int width) {
        // Marks width as present even when the value is 0, so presence is tracked apart from the
        // value; calling it again leaves the bit set.
        dimensions.bitField0 |= 1;
        dimensions.width = width;
    }

    public static void setHeight(Dimensions dimensions, int height) {
        dimensions.bitField0 |= 2;
        dimensions.height = height;
    }

    // Dispatches the generated-message operations by their code.
    @Override
    public final Object dynamicMethod(int a, GeneratedMessageLite b) {
        // Same code layout as the other messages, except that code 5 yields a DimensionsBuilder;
        // any unlisted code sets the flag from b.
        switch (a - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] fields = {"", "", "",};
                Dimensions defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", fields);
            case 3:
                return new Dimensions();
            case 4:
                return new DimensionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                if (b == null) this.memoizedIsInitialized = 0;
                else this.memoizedIsInitialized = 1;
                return null;
        }
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }
}
