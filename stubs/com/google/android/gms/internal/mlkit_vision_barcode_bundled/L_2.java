// Stand-in for the generated-message runtime's byte string (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class L_2 {
    public static final L_2 b = new L_2();
}
