/*
 * Maps six TypeDevices constants to 1 through 6 in listed order, indexed by ordinal. ANDROID_TV
 * gets 3. Unlisted constants read 0, and each guarded assignment leaves its slot at 0 if the
 * constant is absent at run time.
 */
package app.devicemap;

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;

public abstract class DeviceOrdinalMapFire {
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
