/*
 * Static table that maps each TypeCast ordinal to a case number: IMAGE 1, VIDEO 2, AUDIO 3, IPTV
 * 4. Every other slot stays 0.
 */
package app.analytics;

import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast;

public abstract class CastTypeSwitchMap {
  public static final int[] $SwitchMap$com$tvremote$remotecontrol$tv$viewmodel$cast$TypeCast;

  static {
    int[] ordinals = new int[TypeCast.values().length];
    // Each assignment has its own try, so a constant absent at run time leaves only its slot at 0.
    try {
      ordinals[TypeCast.IMAGE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[TypeCast.VIDEO.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[TypeCast.AUDIO.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[TypeCast.IPTV.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$tvremote$remotecontrol$tv$viewmodel$cast$TypeCast = ordinals;
  }
}
