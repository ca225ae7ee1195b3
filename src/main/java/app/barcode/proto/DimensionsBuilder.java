/*
 * The builder for Dimensions, created in its dynamicMethod and returned by newBuilder. It only
 * passes the given instance to the runtime Builder.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Builder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.GeneratedMessageLite;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;

public final class DimensionsBuilder extends Builder implements MessageLiteOrBuilder {

    public DimensionsBuilder(GeneratedMessageLite messageType) {
        super(messageType);
    }
}
