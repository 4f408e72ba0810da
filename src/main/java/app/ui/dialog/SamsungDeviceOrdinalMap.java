/*
 * Case numbers for a three-way switch over TypeDevices: SAMSUNG 1, LG 2, ROKU 3. Every other
 * constant stays 0 and takes the default branch. Each entry is guarded, so a missing constant does
 * not stop the class from loading.
 */
package app.ui.dialog;

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;

// Ordinal lookup table for switches over TypeDevices
public abstract class SamsungDeviceOrdinalMap {
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices;

    static {
        int[] ordinals = new int[TypeDevices.values().length];
        try {
            ordinals[TypeDevices.SAMSUNG.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[TypeDevices.LG.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[TypeDevices.ROKU.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices = ordinals;
    }
}
