// Stand-in for a barcode-message enum's number lookup (outside code); returns ordinal + 1 of the constant, 0 when the number is unknown.
package enums;

public final class Validator {
    private static final int COUNT = 6;

    public static int fromNumber(int number) {
        return number >= 0 && number < COUNT ? number + 1 : 0;
    }
}
