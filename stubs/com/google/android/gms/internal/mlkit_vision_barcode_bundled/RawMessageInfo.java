// Stand-in for the generated-message runtime's raw message info (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class RawMessageInfo {
    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
    }
}
