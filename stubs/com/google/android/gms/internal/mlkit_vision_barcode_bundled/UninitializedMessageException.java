// Stand-in for the generated-message runtime's missing-required-fields exception (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException() {
        super("Message was missing required fields.");
    }
}
