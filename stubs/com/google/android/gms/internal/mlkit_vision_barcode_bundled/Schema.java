// Stand-in for the generated-message runtime's message schema; the wire format goes to protobuf-javalite's reader.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

public final class Schema {
    // The field list is hidden (blank), so every field is unknown: each is checked and skipped, the message keeps its defaults.
    public void mergeFrom(GeneratedMessageLite message, byte[] data, int position, int limit, Registers registers) throws IOException {
        if (message.immutable) throw new IllegalArgumentException("Mutating immutable message: " + message);
        CodedInputStream input = CodedInputStream.newInstance(data, position, limit - position);
        // At the top level skipField throws on an end-group tag, so every field up to the end is checked.
        for (int tag; (tag = input.readTag()) != 0; ) input.skipField(tag);
    }

    public void makeImmutable(GeneratedMessageLite message) {
        message.immutable = true;
    }

    // No field is known, so none is required.
    boolean isInitialized(GeneratedMessageLite message) {
        return true;
    }
}
