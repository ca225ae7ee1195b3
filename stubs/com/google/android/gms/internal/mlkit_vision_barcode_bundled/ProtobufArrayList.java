// Stand-in for the generated-message runtime's read-only repeated-field list (outside code).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.AbstractList;
import java.util.List;

/**
 * Read-only: add and set throw here, unlike protobuf's list before makeImmutable.
 */
public final class ProtobufArrayList<E> extends AbstractList<E> implements ProtobufList<E> {
    public static final ProtobufArrayList EMPTY_LIST = new ProtobufArrayList<>(List.of());
    private final List<E> items;

    public ProtobufArrayList(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
