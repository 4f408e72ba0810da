/*
 * Static table that maps TypeDevices ordinals to ROKU 1, SONY 2, ANDROID_TV 3. The last two are
 * swapped relative to TypeDevicesAltOrdinalMap, and other constants stay 0.
 */
package app.settings.click;

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;

public abstract class TypeDevicesOrdinalMap {
  public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices;

  static {
    int[] ordinals = new int[TypeDevices.values().length];
    // A constant absent at run time leaves only its own slot at 0.
    try {
      ordinals[TypeDevices.ROKU.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[TypeDevices.SONY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[TypeDevices.ANDROID_TV.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices = ordinals;
  }
}
