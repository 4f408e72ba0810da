/*
 * Switch table over TypeDevices with nine cases, ROKU first. Each listed ordinal maps to its case
 * number from 1 to 9, and unlisted constants stay 0. For example, SAMSUNG maps to 3 and
 * SAMSUNG_LOWER to 9, so they are separate cases. A constant absent at runtime raises
 * NoSuchFieldError, which is caught, so only that slot stays 0.
 */
package app.ui.dialog;

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;

// Ordinal lookup table for switches over TypeDevices
public abstract class RokuDeviceOrdinalMap {
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices;

    static {
        int[] ordinals = new int[TypeDevices.values().length];
        try {
            ordinals[TypeDevices.ROKU.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[TypeDevices.LG.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[TypeDevices.SAMSUNG.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[TypeDevices.FIRE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[TypeDevices.VIZIO.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[TypeDevices.VIDAA.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[TypeDevices.SONY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[TypeDevices.ANDROID_TV.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[TypeDevices.SAMSUNG_LOWER.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices = ordinals;
    }
}
