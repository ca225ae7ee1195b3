// Stand-in for the generated-message runtime's builder base (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class Builder {
    public final GeneratedMessageLite instance;

    public Builder(GeneratedMessageLite defaultInstance) {
        this.instance = (GeneratedMessageLite) defaultInstance.dynamicMethod(4, null);
    }
}
