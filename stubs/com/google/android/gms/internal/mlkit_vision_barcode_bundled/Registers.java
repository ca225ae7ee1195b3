// Stand-in for the generated-message runtime's parse registers (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import com.google.protobuf.ExtensionRegistryLite;

public final class Registers {
    public Registers(ExtensionRegistryLite extensionRegistry) {
    }
}
