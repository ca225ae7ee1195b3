/*
 * Holds two fixed tables of integer identifiers as static constants: three in RATIO_IDS and
 * thirteen in ACTION_IDS.
 */
package app.ucrop;

public abstract class StyleIds {

    public static final int[] RATIO_IDS = { 2130968954, 2130968955, 2130968956 };

    public static final int[] ACTION_IDS = {
            2130968957, 2130968958, 2130968959,
            2130968960, 2130968961, 2130968962,
            2130968963, 2130968964, 2130968965,
            2130968966, 2130968967, 2130968968,
            2130968969 };
}
