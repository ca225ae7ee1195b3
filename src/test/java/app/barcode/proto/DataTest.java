package app.barcode.proto;

import static org.junit.Assert.*;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import enums.Checker;
import enums.Validator;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Iterator;
import java.util.NoSuchElementException;
import org.junit.Test;
import textio.LineSequence;

public class DataTest {

    /**
     * Takes ints so bytes above 0x7f can be written without casts. The cast keeps the low 8 bits,
     * so 0x96 becomes -106.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    // A well-formed message (varint, bytes, fixed64, fixed32, group) parses; its fields stay at their defaults.
    @Test
    public void parseFromValidBytesGivesEmptyFormats() throws Exception {
        // Tag byte = field << 3 | wire type. 0x08 0x96 0x01 is field 1 = 0x16 + 1*128 = 150, and
        // 0x12 is field 2 with length 2. 0x19 and 0x25 are fields 3 and 4 as fixed64 and fixed32.
        // 0x2b and 0x2c open and close group 5.
        byte[] data = bytes(0x08, 0x96, 0x01, 0x12, 0x02, 'h', 'i', 0x19, 0, 0, 0, 0, 0, 0, 0xf8, 0x3f,
                0x25, 1, 2, 3, 4, 0x2b, 0x08, 0x01, 0x2c);
        BarcodeResult result = BarcodeResult.parseFrom(data, ExtensionRegistryLite.getEmptyRegistry());
        // Every field is unknown to the message, so all are skipped and formats stays empty.
        assertTrue(result.getFormats().isEmpty());
    }

    // Truncated or malformed bytes throw the runtime's InvalidProtocolBufferException, with protobuf-javalite's as its cause.
    @Test
    public void parseFromBadBytesThrowsInvalidMessage() {
        // 0x0b opens group 1, 0x14 is the end tag of group 2 and 0x0c the end tag of group 1.
        byte[][] bad = {
                bytes(0x08),                 // varint value missing
                bytes(0x12, 0x05, 'a'),      // length past the end
                bytes(0x00),                 // tag zero
                bytes(0x0f),                 // wire type 7
                bytes(0x0b, 0x08, 0x01),     // group never closed
                bytes(0x0b, 0x14),           // group closed by another field's end tag
                bytes(0x0c),                 // end-group with no group open
        };
        for (byte[] data : bad) {
            InvalidProtocolBufferException e = assertThrows(InvalidProtocolBufferException.class, () -> BarcodeResult.parseFrom(data, ExtensionRegistryLite.getEmptyRegistry()));
            assertTrue(e.getCause() instanceof com.google.protobuf.InvalidProtocolBufferException);
        }
    }

    // The builder's instance takes width and height; default instances read zero and empty.
    @Test
    public void builderSetsDimensionsAndDefaultsAreEmpty() {
        DimensionsBuilder builder = Dimensions.newBuilder();
        Dimensions dimensions = (Dimensions) builder.instance;
        Dimensions.setWidth(dimensions, 640);
        Dimensions.setHeight(dimensions, 480);
        assertEquals(640, dimensions.getWidth());
        assertEquals(480, dimensions.getHeight());
        // A second builder still reads zero, so the first builder's writes did not reach shared
        // state.
        assertEquals(0, ((Dimensions) Dimensions.newBuilder().instance).getWidth());
        assertEquals(0.0, Coordinate.getDefaultInstance().getX(), 0);
        assertEquals(0.0, Coordinate.getDefaultInstance().getY(), 0);
        assertEquals("", KeyValue.getDefaultInstance().getName());
        assertEquals("", KeyValue.getDefaultInstance().getValue());
        assertEquals("", TextPair.getDefaultInstance().getFirst());
        assertEquals("", TextPair.getDefaultInstance().getSecond());
    }

    // Each kind accepts its own range or the numbers its enum knows.
    @Test
    public void validatorKindsAcceptTheirNumbers() {
        // Runs past both ends, so negatives and numbers beyond each enum are checked too.
        for (int n = -2; n <= 20; n++) {
            assertEquals(n >= 0 && n <= 2, ValidatorKind.VALIDATOR_0.isInRange(n));
            assertEquals(n >= 0 && n <= 3, ValidatorKind.VALIDATOR_1.isInRange(n));
            assertEquals(Validator.fromNumber(n) != 0, ValidatorKind.VALIDATOR_2.isInRange(n));
            assertEquals(Checker.fromNumber(n) != 0, ValidatorKind.VALIDATOR_3.isInRange(n));
            assertEquals(n >= 0 && n <= 2, ValidatorKind.VALIDATOR_4.isInRange(n));
        }
        // The loop only compares each kind with its enum. These fixed edges fail if both sides
        // accepted nothing.
        assertTrue(ValidatorKind.VALIDATOR_2.isInRange(5));
        assertFalse(ValidatorKind.VALIDATOR_2.isInRange(6));
        assertTrue(ValidatorKind.VALIDATOR_3.isInRange(12));
    }

    // Lines come in order, then NoSuchElementException; the reader is not read past its end.
    @Test
    public void lineIteratorGivesLinesThenStops() {
        // An array, so the anonymous reader can change the count.
        int[] reads = {0};
        BufferedReader reader = new BufferedReader(new StringReader("a\nb\n")) {
            @Override
            public String readLine() throws IOException {
                reads[0]++;
                return super.readLine();
            }
        };
        Iterator<String> lines = new LineSequence(reader).iterator();
        assertTrue(lines.hasNext());
        // A repeated hasNext must not consume a line.
        assertTrue(lines.hasNext());
        assertEquals("a", lines.next());
        assertEquals("b", lines.next());
        assertFalse(lines.hasNext());
        assertFalse(lines.hasNext());
        assertThrows(NoSuchElementException.class, lines::next);
        // Three reads: "a", "b" and the null that ends the stream. Later hasNext and next calls
        // read nothing.
        assertEquals(3, reads[0]);
    }

    // Remove is refused and a reader's IOException comes out as itself.
    @Test
    public void lineIteratorErrors() {
        IOException failure = new IOException("disk");
        Iterator<String> lines = new LineSequence(new BufferedReader(new StringReader("")) {
            @Override
            public String readLine() throws IOException {
                throw failure;
            }
        }).iterator();
        assertThrows(UnsupportedOperationException.class, lines::remove);
        // The same object must come out, not a wrapper around it.
        assertSame(failure, assertThrows(IOException.class, lines::hasNext));
    }
}
