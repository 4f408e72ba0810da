package app.perf;

import android.util.Log;

import java.util.Locale;

/**
 * Wrapper class for {@link Log} which provides logging at different levels. Logs are printed only
 * when {@code enabled} is set.
 */
public final class PerfLogger {
  public final MixedHelper helper;
  public boolean enabled = false;
  /**
   * Volatile so the double-checked read in getInstance never sees a partly built logger.
   */
  public static volatile PerfLogger instance;

  public PerfLogger() {
    MixedHelper shared;
    // Locking on the MixedHelper class means concurrent constructors create only one
    // MixedHelper(0), and every logger shares it.
    synchronized (MixedHelper.class) {
      if (MixedHelper.instance == null) {
        MixedHelper.instance = new MixedHelper(0);
      }
      shared = MixedHelper.instance;
    }
    this.helper = shared;
  }

  public static PerfLogger getInstance() {
    // The unlocked check skips locking once the logger exists. The second check inside the lock
    // stops two racing threads from each building one.
    if (instance == null) {
      synchronized (PerfLogger.class) {
        if (instance == null) {
          instance = new PerfLogger();
        }
      }
    }
    return instance;
  }

  /**
   * Prints [INFO] logs with the formatted message.
   *
   * @param msg message to print with formatter [Locale.ENGLISH] applied
   * @param args arguments for formatter
   */
  public final void infoFormat(String msg, Object... args) {
    if (enabled) {
      // Locale.ENGLISH keeps digits and separators the same on every device. Formatting runs only
      // when enabled, so a disabled logger pays no format cost and never throws for mismatched
      // arguments.
      String formatted = String.format(Locale.ENGLISH, msg, args);
      helper.getClass();
      Log.i("FirebasePerformance", formatted);
    }
  }

  /**
   * Prints [DEBUG] logs with the message.
   *
   * @param msg message to print
   */
  public final void debug(String msg) {
    if (enabled) {
      helper.getClass();
      Log.d("FirebasePerformance", msg);
    }
  }

  /**
   * Prints [Debug] logs with the formatted message.
   *
   * @param msg message to print with formatter [Locale.ENGLISH] applied
   * @param args arguments for formatter
   */
  public final void debugFormat(String msg, Object... args) {
    if (enabled) {
      String formatted = String.format(Locale.ENGLISH, msg, args);
      helper.getClass();
      Log.d("FirebasePerformance", formatted);
    }
  }

  /**
   * Prints [WARNING] logs with the formatted message.
   *
   * @param msg message to print with formatter [Locale.ENGLISH] applied
   * @param args arguments for formatter
   */
  public final void warnFormat(String msg, Object... args) {
    if (enabled) {
      String formatted = String.format(Locale.ENGLISH, msg, args);
      helper.getClass();
      Log.w("FirebasePerformance", formatted);
    }
  }

  /**
   * Prints [WARNING] logs with the message.
   *
   * @param msg message to print
   */
  public final void warn(String msg) {
    if (enabled) {
      helper.getClass();
      Log.w("FirebasePerformance", msg);
    }
  }

  /**
   * Prints [ERROR] logs with the formatted message.
   *
   * @param msg message to print with formatter [Locale.ENGLISH] applied
   * @param args arguments for formatter
   */
  public final void errorFormat(String msg, Object... args) {
    if (enabled) {
      String formatted = String.format(Locale.ENGLISH, msg, args);
      helper.getClass();
      Log.e("FirebasePerformance", formatted);
    }
  }

}
