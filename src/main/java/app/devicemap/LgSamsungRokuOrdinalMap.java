/*
 * Maps three TypeDevices constants to 1, 2 and 3 by ordinal when the class loads. ANDROID_TV is
 * not listed, so it and every other unlisted constant read 0.
 */
package app.devicemap;

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;

public abstract class LgSamsungRokuOrdinalMap {
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices;

    static {
        int[] map = new int[TypeDevices.values().length];
        try {
            map[TypeDevices.LG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypeDevices.SAMSUNG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypeDevices.ROKU.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices = map;
    }
}
