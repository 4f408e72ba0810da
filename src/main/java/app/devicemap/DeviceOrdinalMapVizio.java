/*
 * Maps seven TypeDevices constants to 1 through 7 in listed order, indexed by ordinal. ANDROID_TV
 * gets 4, and the order differs from the other seven-entry tables, so values from here mean
 * nothing in those. Slots for unlisted constants stay 0.
 */
package app.devicemap;

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;

public abstract class DeviceOrdinalMapVizio {
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices;

    static {
        int[] map = new int[TypeDevices.values().length];
        try {
            map[TypeDevices.SAMSUNG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypeDevices.LG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypeDevices.VIDAA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypeDevices.ANDROID_TV.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypeDevices.VIZIO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypeDevices.FIRE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypeDevices.ROKU.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices = map;
    }
}
