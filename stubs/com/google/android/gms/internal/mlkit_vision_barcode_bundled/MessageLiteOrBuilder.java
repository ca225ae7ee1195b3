// Stand-in for the generated-message runtime's message-or-builder marker (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface MessageLiteOrBuilder {
}
