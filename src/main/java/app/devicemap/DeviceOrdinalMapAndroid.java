/*
 * Maps three TypeDevices constants, ANDROID_TV first, to 1, 2 and 3 by ordinal when the class
 * loads. Other constants, or a listed one absent at run time, read 0.
 */
package app.devicemap;

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;

public abstract class DeviceOrdinalMapAndroid {
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices;

    static {
        int[] map = new int[TypeDevices.values().length];
        try {
            map[TypeDevices.ANDROID_TV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypeDevices.SONY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TypeDevices.FIRE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices = map;
    }
}
