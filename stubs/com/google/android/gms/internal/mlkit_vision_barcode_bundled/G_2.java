// Stand-in for the generated-message runtime's parse registers (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class G_2 {
    public G_2(O_2 extensionRegistry) {
    }
}
