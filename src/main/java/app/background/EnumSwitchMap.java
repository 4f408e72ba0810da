/*
 * Holds three lookup tables that turn a TVBrand, TypeDevices or DeviceLocation constant into a
 * fixed int label. Each table is indexed by a constant's ordinal, so the label does not depend on
 * where the constant sits in its enum. All three are filled once in the static initializer, which
 * runs the first time the class is used. A constant's label is its place in this listing counting
 * from 1, and any slot left unset stays 0.
 */
package app.background;

import com.zalvevel.remotecontrol.tv.model.device.DeviceLocation;
import com.zalvevel.remotecontrol.tv.model.device.TVBrand;
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;

/**
 * Declared abstract and holding only static tables; nothing here needs an instance.
 */
public abstract class EnumSwitchMap {
    /**
     * Sized from TVBrand.values().length so every TVBrand ordinal has a slot; the array is created
     * in the field initializer, before the static block fills it.
     */
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand = new int[TVBrand.values().length];
    /**
     * Created inside the static block once all TVBrand entries are set, sized to the TypeDevices
     * constant count.
     */
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices;
    /**
     * Created last, after the TypeDevices table is filled, with one slot per DeviceLocation
     * constant.
     */
    public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$model$device$DeviceLocation;

    static {
        // Each entry sits in its own try, so if a named constant is gone at run time, the
        // NoSuchFieldError is swallowed and the remaining entries are still filled.
        try {
            // For example, if Acer has ordinal 0, slot 0 gets 1, and looking up Acer gives label 1
            // wherever Acer sits in its enum.
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Acer.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Asus.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.BBK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Beko.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Challenger.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Comcast.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Dell.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Dexp.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Element.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Fujitsu.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Hisense.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Hitachi.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Insignia.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            // LG gets 14 in the brand table; the LG constant of TypeDevices gets 3 in its own
            // table, and the two enums' labels are unrelated.
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.LG.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Panasonic.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Philco.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Philips.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.RCA.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Rubin.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Samsung.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Sanyo.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Sharp.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Sony.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.TCL.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Telefunken.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Toshiba.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Veon.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Vizio.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Vidaa.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            // The last four brand labels, 30 to 33, go to Roku, Fire, AndroidTV and Other in that
            // order.
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Roku.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Fire.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.AndroidTV.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            // Other closes the brand table at 33. A TVBrand constant not listed here keeps 0 in
            // its slot, which matches none of the labels 1 to 33.
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TVBrand[TVBrand.Other.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        // Sized from TypeDevices.values().length, so every constant has a slot even if it is not
        // listed below.
        $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices = new int[TypeDevices.values().length];
        try {
            // SAMSUNG_LOWER and SAMSUNG are distinct constants and get distinct labels, 1 and 2.
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices[TypeDevices.SAMSUNG_LOWER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices[TypeDevices.SAMSUNG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices[TypeDevices.LG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices[TypeDevices.ROKU.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices[TypeDevices.ANDROID_TV.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices[TypeDevices.SONY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices[TypeDevices.FIRE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices[TypeDevices.TCL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices[TypeDevices.TOSHIBA.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices[TypeDevices.VIZIO.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            // OTHER gets 11 while VIDAA, listed after it, gets 12; labels follow this listing, not
            // what the constants mean.
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices[TypeDevices.OTHER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices[TypeDevices.VIDAA.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // Built only after all twelve TypeDevices entries have been attempted.
        $SwitchMap$com$tvremote$remotecontrol$tv$model$device$DeviceLocation = new int[DeviceLocation.values().length];
        try {
            // DEFAULT is label 1; the remaining locations count up to MEDIA at 6.
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$DeviceLocation[DeviceLocation.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$DeviceLocation[DeviceLocation.LIVING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$DeviceLocation[DeviceLocation.BED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$DeviceLocation[DeviceLocation.DINNING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$DeviceLocation[DeviceLocation.OFFICE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // This is the last entry of the static block. After it, all three tables are built,
            // and nothing here writes to them again.
            $SwitchMap$com$tvremote$remotecontrol$tv$model$device$DeviceLocation[DeviceLocation.MEDIA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
