// Stand-in for the generated-message runtime's repeated-field list (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.List;

public interface i0_2<E> extends List<E> {
}
