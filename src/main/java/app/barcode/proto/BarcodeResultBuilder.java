package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.MessageLiteOrBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Builder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2;

public final class BarcodeResultBuilder extends Builder implements MessageLiteOrBuilder {

    public BarcodeResultBuilder(a0_2 messageType) {
        super(messageType);
    }
}
