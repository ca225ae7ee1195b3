// Stand-in for the generated-message runtime's invalid-message exception (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String description) {
        super(description);
    }

    public InvalidProtocolBufferException(String description, IOException cause) {
        super(description, cause);
    }

    public static InvalidProtocolBufferException truncatedMessage() {
        // Protobuf's own message goes on to name likely causes of the truncation.
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
