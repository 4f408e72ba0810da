/*
 * Static table that maps TypeDevices ordinals to ROKU 1, ANDROID_TV 2, SONY 3. This order differs
 * from TypeDevicesOrdinalMap, where SONY is 2, and every other constant's slot stays 0.
 */
package app.settings.click;

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;

public abstract class TypeDevicesAltOrdinalMap {
  public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices;

  static {
    int[] ordinals = new int[TypeDevices.values().length];
    // A constant absent at run time leaves only its own slot at 0.
    try {
      ordinals[TypeDevices.ROKU.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[TypeDevices.ANDROID_TV.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[TypeDevices.SONY.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices = ordinals;
  }
}
