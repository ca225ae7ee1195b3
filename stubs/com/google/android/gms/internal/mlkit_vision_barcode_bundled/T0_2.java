// Stand-in for the generated-message runtime's missing-required-fields exception (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class T0_2 extends RuntimeException {
    public T0_2() {
        super("Message was missing required fields.");
    }
}
