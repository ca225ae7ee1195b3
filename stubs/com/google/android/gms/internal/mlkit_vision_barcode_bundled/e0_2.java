// Stand-in for the generated-message runtime's enum-number verifier (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface e0_2 {
    boolean a(int number);
}
