/*
 * Static wrappers around Android calls: building two low-importance notification channels,
 * clearing or setting BitmapFactory.Options color fields, registering broadcast receivers with an
 * explicit export flag, starting a foreground service and turning off WebView safe browsing. Each
 * method makes one platform call and keeps no state.
 */
package app.platform;

import receiver.AppBroadcastReceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.webkit.WebSettings;

/** Utilities for different device API levels. */
public abstract class PlatformUtils {

  /**
   * The system identifies a channel by its id string, so changing the id yields a separate channel
   * rather than renaming this one.
   */
  public static NotificationChannel createMirroringChannel() {
    return new NotificationChannel(
        "LG_CAST_SCREEN_MIRRORING", "LG Cast Screen Mirroring", NotificationManager.IMPORTANCE_LOW);
  }

  public static void clearOutColorSpace(BitmapFactory.Options options) {
    options.outColorSpace = null;
  }

  public static void clearOutConfig(BitmapFactory.Options options) {
    options.outConfig = null;
  }

  public static NotificationChannel createRemoteCameraChannel() {
    return new NotificationChannel(
        "LG_CAST_REMOTE_CAMERA", "LG Cast Remote Camera", NotificationManager.IMPORTANCE_LOW);
  }

  public static Intent registerPrivateReceiver(Context context, IntentFilter filter) {
    // With a null receiver nothing is registered; the call only returns the current sticky intent
    // matching the filter, or null when there is none.
    return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
  }

  public static void registerExportedReceiver(
      Context context, AppBroadcastReceiver receiver, IntentFilter filter) {
    // RECEIVER_EXPORTED lets broadcasts from other apps reach this receiver.
    context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
  }

  public static void startForegroundService(Context context, Intent intent) {
    // The started service has to call startForeground shortly afterwards, otherwise the system
    // raises an error.
    context.startForegroundService(intent);
  }

  public static void clearPreferredColorSpace(BitmapFactory.Options options) {
    options.inPreferredColorSpace = null;
  }

  public static void setPreferredColorSpace(
      BitmapFactory.Options options, ColorSpace inPreferredColorSpace) {
    options.inPreferredColorSpace = inPreferredColorSpace;
  }

  public static void disableSafeBrowsing(WebSettings settings) {
    settings.setSafeBrowsingEnabled(false);
  }
}
