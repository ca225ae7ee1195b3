/*
 * Range checks for enum numbers, with one rule per kind. Kinds 0 and 4 accept 0 to 2 and kind 1
 * accepts 0 to 3. Kinds 2 and 3 defer to Validator.fromNumber and Checker.fromNumber and accept
 * any number those map to something other than 0.
 */
package app.barcode.proto;

import enums.Checker;
import enums.Validator;

import com.google.protobuf.Internal;

public final class ValidatorKind implements Internal.EnumVerifier {
    public static final ValidatorKind VALIDATOR_0 = new ValidatorKind(0);
    public static final ValidatorKind VALIDATOR_1 = new ValidatorKind(1);

    public static final ValidatorKind VALIDATOR_2 = new ValidatorKind(2);
    public static final ValidatorKind VALIDATOR_3 = new ValidatorKind(3);
    public static final ValidatorKind VALIDATOR_4 = new ValidatorKind(4);
    public final int number;

    public ValidatorKind(int number) {
        this.number = number;
    }

    @Override
    public final boolean isInRange(int number) {

        // Any kind number outside 0 to 3, including one made through the public constructor, takes
        // the default rule. For example, VALIDATOR_1 accepts 3 but VALIDATOR_0 rejects it.
        switch (this.number) {
            case 0:
                return number == 0 || number == 1 || number == 2;
            case 1:
                return number == 0 || number == 1 || number == 2 || number == 3;
            case 2:
                return Validator.fromNumber(number) != 0;
            case 3:
                return Checker.fromNumber(number) != 0;
            default:
                return number == 0 || number == 1 || number == 2;
        }
    }
}
