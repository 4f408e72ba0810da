/*
 * Maps each TypeDevices ordinal to a case number from 1 to 6: LG 1, FIRE 2, ANDROID_TV 3, SONY 4,
 * VIDAA 5, VIZIO 6. Unlisted constants keep 0 and reach the default branch. Each assignment is
 * guarded on its own, so a constant missing at runtime leaves only its slot at 0.
 */
package app.ui.dialog;

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;

// Ordinal lookup table for switches over TypeDevices
public abstract class DeviceTypeOrdinalMap {
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices;

    static {
        // Sized by the enum's constant count at runtime, so every ordinal indexes in range.
        int[] ordinals = new int[TypeDevices.values().length];
        try {
            ordinals[TypeDevices.LG.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[TypeDevices.FIRE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[TypeDevices.ANDROID_TV.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[TypeDevices.SONY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[TypeDevices.VIDAA.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[TypeDevices.VIZIO.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices = ordinals;
    }
}
