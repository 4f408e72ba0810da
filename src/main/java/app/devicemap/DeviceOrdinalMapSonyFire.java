/*
 * Maps six TypeDevices constants to 1 through 6 by ordinal, ANDROID_TV at 3. Every assignment
 * matches DeviceOrdinalMapFire. Unlisted constants, or ones absent at run time, read 0.
 */
package app.devicemap;

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;

public abstract class DeviceOrdinalMapSonyFire {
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
            map[TypeDevices.ANDROID_TV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypeDevices.SONY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypeDevices.FIRE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypeDevices.VIDAA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices = map;
    }
}
