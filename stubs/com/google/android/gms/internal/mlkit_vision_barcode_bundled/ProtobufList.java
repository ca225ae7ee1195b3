// Stand-in for the generated-message runtime's repeated-field list (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.List;

public interface ProtobufList<E> extends List<E> {
}
