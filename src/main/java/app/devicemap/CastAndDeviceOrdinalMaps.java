/*
 * Builds two lookup arrays when the class loads, indexed by enum ordinal. The cast array maps
 * IMAGE, VIDEO and AUDIO to 1, 2 and 3. The device array maps four TypeDevices constants to 1
 * through 4 in listed order, with ANDROID_TV at 2. Every other slot stays 0, a value no listed
 * constant receives.
 */
package app.devicemap;

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast;

public abstract class CastAndDeviceOrdinalMaps {
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$viewmodel$cast$TypeCast;
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices;

    static {
        // Sizing by values().length makes every ordinal a valid index, even for constants the
        // array does not list.
        int[] castMap = new int[TypeCast.values().length];
        try {
            castMap[TypeCast.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            castMap[TypeCast.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            castMap[TypeCast.AUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$viewmodel$cast$TypeCast = castMap;
        // The device array is filled the same way: each unlisted TypeDevices constant reads 0
        // here.
        int[] deviceMap = new int[TypeDevices.values().length];
        try {
            deviceMap[TypeDevices.LG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deviceMap[TypeDevices.ANDROID_TV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            deviceMap[TypeDevices.SONY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            deviceMap[TypeDevices.VIZIO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices = deviceMap;
    }
}
