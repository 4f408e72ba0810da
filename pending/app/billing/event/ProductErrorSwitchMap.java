/*
 * Builds, once at class initialization, an int table indexed by enum ordinal that maps each
 * ErrorType constant to a 1-based case label, and publishes it through the single static field so
 * a switch can index it with ordinal().
 */
package app.billing.event;

import com.pellalia.beta_jsc_lib.iap_new.enums.ErrorType;
import com.pellalia.beta_jsc_lib.iap_new.enums.ProductType;

/**
 * Lookup table from enum ordinals to switch case labels. The stored table is the one built for
 * {@link ErrorType}.
 */
public abstract class ProductErrorSwitchMap {
    /**
     * Holds the ErrorType table assigned at the end of the static block; the slot at ordinal n
     * holds n + 1, and a slot left unset would read 0.
     */
    public static final int[] $SwitchMap$com$mono$beta_jsc_lib$iap_new$enums$ProductType;

    static {
        int[] productTypes = new int[ProductType.values().length];
        try {
            productTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            productTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            productTypes[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from ErrorType.values(), so the seventeen fixed writes below need at least
        // seventeen constants; with fewer, a write past the end throws
        // ArrayIndexOutOfBoundsException, which the NoSuchFieldError handlers do not catch, and
        // class initialization fails.
        int[] errorTypes = new int[ErrorType.values().length];
        try {
            // Labels start at 1 so that 0 can stand for no label and fall to a switch's default
            // branch; for example ordinal 3 reads 4.
            errorTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[12] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[13] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[14] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[15] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypes[16] = 17;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every slot is written, and class initialization completes before
        // other threads can read the field, so no reader sees a half-filled table.
        $SwitchMap$com$mono$beta_jsc_lib$iap_new$enums$ProductType = errorTypes;
    }
}
