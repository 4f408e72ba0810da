/*
 * Builds five int arrays, one per enum type, each indexed by a constant's ordinal and holding the
 * case number that a switch on that enum uses. Each array is sized by its enum's values() length,
 * so a constant not listed keeps the default 0, which matches no numbered case. All five are
 * filled once, in the static initializer, when the class loads. Each store sits in its own try
 * block catching NoSuchFieldError, so a constant absent from the enum at runtime skips only its
 * own entry instead of failing class loading.
 */
package devicemap;

import com.zalvevel.remotecontrol.tv.model.device.TVBrand;
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;
import com.zalvevel.remotecontrol.tv.utils.TypeInternet;
import com.zalvevel.remotecontrol.tv.utils.checknetwork.ConnectivityObserver;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class DeviceEnumMaps {
    /**
     * Maps TypeDevices ordinals to case numbers 1 to 9.
     */
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices;
    /**
     * Maps TypeInternet ordinals to case numbers 1 to 3.
     */
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$utils$TypeInternet;
    /**
     * Maps TypeCast ordinals to case numbers 1 and 2.
     */
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$viewmodel$cast$TypeCast;
    /**
     * Maps StatusNetwork ordinals to case numbers 1 to 3.
     */
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$utils$checknetwork$ConnectivityObserver$StatusNetwork;
    /**
     * Maps TVBrand ordinals to case numbers 1 to 33.
     */
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand;

    static {
        // Case numbers follow the order the constants are listed here, not their ordinals, so
        // reordering the enum moves array positions but not the numbers a switch sees.
        int[] deviceTypes = new int[TypeDevices.values().length];
        try {
            deviceTypes[TypeDevices.LG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypes[TypeDevices.SAMSUNG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypes[TypeDevices.ROKU.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypes[TypeDevices.FIRE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypes[TypeDevices.SONY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypes[TypeDevices.ANDROID_TV.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypes[TypeDevices.VIZIO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypes[TypeDevices.VIDAA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypes[TypeDevices.SAMSUNG_LOWER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // Each field is assigned only after all its stores, so it never refers to a partly filled
        // array once initialization ends.
        $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices = deviceTypes;
        // A switch on TypeInternet.WIFI reads this array at that constant's ordinal and gets 3,
        // wherever WIFI sits in the enum.
        int[] internetTypes = new int[TypeInternet.values().length];
        try {
            internetTypes[TypeInternet.MOBILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            internetTypes[TypeInternet.NO_INTERNET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            internetTypes[TypeInternet.WIFI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$utils$TypeInternet = internetTypes;
        // Only two cast types get case numbers; any further TypeCast constant, if the enum has
        // one, maps to 0.
        int[] castTypes = new int[TypeCast.values().length];
        try {
            castTypes[TypeCast.AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            castTypes[TypeCast.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$viewmodel$cast$TypeCast = castTypes;
        // StatusNetwork is nested in ConnectivityObserver; its three listed states get 1 to 3 in
        // the order Lost, Available, SlowWifi.
        int[] networkStatuses = new int[ConnectivityObserver.StatusNetwork.values().length];
        try {
            networkStatuses[ConnectivityObserver.StatusNetwork.Lost.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            networkStatuses[ConnectivityObserver.StatusNetwork.Available.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            networkStatuses[ConnectivityObserver.StatusNetwork.SlowWifi.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$utils$checknetwork$ConnectivityObserver$StatusNetwork = networkStatuses;
        // The largest table: brands are numbered in listing order, with Other last at 33.
        int[] brands = new int[TVBrand.values().length];
        try {
            brands[TVBrand.Acer.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Asus.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.BBK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Beko.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Challenger.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Comcast.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Dell.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Dexp.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Element.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Fujitsu.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Hisense.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Hitachi.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Insignia.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.LG.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Panasonic.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Philco.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Philips.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.RCA.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Rubin.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Samsung.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Sanyo.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Sharp.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Sony.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.TCL.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Telefunken.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Toshiba.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Veon.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Vizio.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Vidaa.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Roku.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Fire.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.AndroidTV.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            brands[TVBrand.Other.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand = brands;
    }
}
