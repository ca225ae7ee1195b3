// Stand-in for the generated-message runtime's extension registry (outside code); these messages declare no extensions.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class O_2 {
}
