// Stand-in for the generated-message runtime's invalid-message exception (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.io.IOException;

public class l0_2 extends IOException {
    public l0_2(String description) {
        super(description);
    }

    public l0_2(String description, IOException cause) {
        super(description, cause);
    }

    public static l0_2 d() {
        return new l0_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
