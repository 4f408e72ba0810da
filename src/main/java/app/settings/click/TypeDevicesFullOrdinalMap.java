/*
 * Static table that maps eight TypeDevices ordinals to case numbers 1 to 8, in the order ROKU,
 * SAMSUNG, LG, FIRE, VIZIO, ANDROID_TV, SONY, VIDAA. Its numbering for ANDROID_TV and SONY differs
 * from the smaller TypeDevices maps.
 */
package app.settings.click;

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices;

public abstract class TypeDevicesFullOrdinalMap {
  public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices;

  static {
    int[] ordinals = new int[TypeDevices.values().length];
    // Each assignment has its own try, so a constant absent at run time throws a NoSuchFieldError
    // that is swallowed; its slot stays 0 while the rest still load.
    try {
      ordinals[TypeDevices.ROKU.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[TypeDevices.SAMSUNG.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[TypeDevices.LG.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[TypeDevices.FIRE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[TypeDevices.VIZIO.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[TypeDevices.ANDROID_TV.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[TypeDevices.SONY.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[TypeDevices.VIDAA.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$tvremote$remotecontrol$tv$model$device$TypeDevices = ordinals;
  }
}
