// Stand-in for the generated-message runtime's builder base (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class Builder {
    public final a0_2 instance;

    public Builder(a0_2 defaultInstance) {
        this.instance = (a0_2) defaultInstance.m(4, null);
    }
}
