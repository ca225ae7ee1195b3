/*
 * Holds a barcode message for the bundled protobuf-lite runtime. parseFrom turns a byte array into
 * a new instance through the runtime's schema, freezes it and checks initialization before
 * returning it. dynamicMethod answers the runtime's integer-coded requests: it reads or sets the
 * initialization flag, builds the field table, and makes new instances and builders, or returns
 * the shared default instance. Of the parsed fields, only the formats list has an accessor.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.InvalidProtocolBufferException;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Protobuf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ProtobufArrayList;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ProtobufList;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.RawMessageInfo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Registers;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Schema;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.UninitializedMessageException;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public final class BarcodeResult extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * The one shared instance, created and registered in the static block; parseFrom and
     * dynamicMethod both start from it.
     */
    private static final BarcodeResult DEFAULT_INSTANCE;
    private int bitField0;
    private String barcodeValue;
    /**
     * Starts at 2; dynamicMethod's default branch overwrites it with 0 or 1, and code 1 reads it
     * back.
     */
    private byte memoizedIsInitialized = 2;
    private ProtobufList formats;
    private ByteString rawBytes;
    private int flags;

    static {
        BarcodeResult defaultInstance = new BarcodeResult();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BarcodeResult.class, defaultInstance);
    }

    {
        // The instance initializer gives every new object, DEFAULT_INSTANCE included, non-null
        // values here, so fields that the input never sets stay non-null.
        this.formats = ProtobufArrayList.EMPTY_LIST;
        this.barcodeValue = "";
        this.rawBytes = ByteString.EMPTY;
    }

    /**
     * A null data array fails with NullPointerException at data.length. An empty array merges
     * nothing, so the result keeps the initializer values if the initialization check passes.
     */
    public static BarcodeResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        BarcodeResult defaultInstance = DEFAULT_INSTANCE;
        int length = data.length;

        // Code 4 reaches case 3 of dynamicMethod (4 - 1 = 3), so this is a new BarcodeResult and
        // never the shared default.
        GeneratedMessageLite message = (GeneratedMessageLite) defaultInstance.dynamicMethod(4, null);
        try {
            Schema schema = Protobuf.INSTANCE.schemaFor(message.getClass());
            // Parses the whole array, from offset 0 to its length, with the extension registry
            // wrapped in Registers.
            schema.mergeFrom(message, data, 0, length, new Registers(extensionRegistry));
            // The message is made immutable before the check below, so the instance handed back is
            // already frozen.
            schema.makeImmutable(message);
        } catch (InvalidProtocolBufferException exception) {
            // Parse errors pass through unchanged.
            throw exception;
        } catch (UninitializedMessageException exception) {
            // Converted so that callers only ever see InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(exception.getMessage());
        } catch (IOException e) {
            // If the cause is already a parse error, it is rethrown as is instead of being wrapped
            // a second time.
            if (e.getCause() instanceof InvalidProtocolBufferException) throw (InvalidProtocolBufferException) e.getCause();
            throw new InvalidProtocolBufferException(e.getMessage(), e);
        } catch (IndexOutOfBoundsException e) {
            // Reading past the end of the array is reported as a truncated message.
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        // A message that parsed but fails this check is still rejected.
        if (isInitialized(message, true)) {
            return (BarcodeResult) message;
        }
        throw new InvalidProtocolBufferException(new UninitializedMessageException().getMessage());
    }

    // Dispatches the generated-message operations by their code.
    @Override
    public final Object dynamicMethod(int a, GeneratedMessageLite b) {
        // Codes are shifted down by one. Code 1 reads the flag, 3 builds the field table, 4 makes
        // a blank instance, 5 makes a builder and 6 returns the default. Every other code, 2
        // included, sets the flag.
        switch (a - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                // The field table for RawMessageInfo carries FormatEntry.class and VALIDATOR_0
                // along with the string entries; VALIDATOR_0's isInRange accepts only 0, 1 and 2.
                Object[] fields = {"", "", FormatEntry.class, "", ValidatorKind.VALIDATOR_0, "", "",};
                BarcodeResult defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", fields);
            case 3:
                return new BarcodeResult();
            case 4:
                return new BarcodeResultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // A null b stores 0, any other b stores 1, and the call returns null.
                if (b == null) memoizedIsInitialized = 0;
                else memoizedIsInitialized = 1;
                return null;
        }
    }

    /**
     * Returns the stored list itself; on DEFAULT_INSTANCE it is the shared empty list set by the
     * initializer.
     */
    public final ProtobufList getFormats() {
        return this.formats;
    }
}
