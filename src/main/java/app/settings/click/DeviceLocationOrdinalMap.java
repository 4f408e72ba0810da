/*
 * Static table that maps DeviceLocation ordinals to case numbers: LIVING 1, BED 2, DINNING 3,
 * OFFICE 4, MEDIA 5. Slots for any other constants stay 0.
 */
package app.settings.click;

import com.zalvevel.remotecontrol.tv.model.device.DeviceLocation;

public abstract class DeviceLocationOrdinalMap {
  public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$model$device$DeviceLocation;

  static {
    int[] ordinals = new int[DeviceLocation.values().length];
    // Each assignment has its own try, so a constant absent at run time throws a NoSuchFieldError
    // that is swallowed; its slot stays 0 while the other entries are still filled.
    try {
      ordinals[DeviceLocation.LIVING.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[DeviceLocation.BED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[DeviceLocation.DINNING.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[DeviceLocation.OFFICE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[DeviceLocation.MEDIA.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$tvremote$remotecontrol$tv$model$device$DeviceLocation = ordinals;
  }
}
