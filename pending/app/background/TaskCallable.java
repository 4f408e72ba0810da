/*
 * Wraps one of several small jobs as a Callable: taskKind picks the job, and the target and
 * argument fields are its two inputs, cast to whatever that job needs. The jobs are a single-value
 * Room query read as a Boolean, two measurement-service reads, a consent-gated app instance id, a
 * cached user agent, WebView settings setup and a click-signals lookup. A kind 0 instance also
 * owns its RoomSQLiteQuery, which finalize releases.
 */
package app.background;

import checks.FlagKeys;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.room.RoomSQLiteQuery;

import com.google.android.gms.internal.ads.B6;
import com.google.android.gms.internal.ads.y6_2;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzje$zza;
import com.google.android.gms.measurement.internal.zzo;
import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl;

import app.config.flags.FlagConfig;
import app.config.flags.MeasurementServiceHolder;
import app.config.flags.MeasurementStore;

import adsconfig.AdsFlags;
import adsutil.AdsLogger;
import adsutil.AdsServiceHandle;
import adsutil.AdsServices;
import jsbridge.ClickSignalsBridge;
import loaders.ContextLoader;

import java.util.concurrent.Callable;

public final class TaskCallable
  implements Callable<Object>
{
  public final int taskKind;
  public final Object target;
  public final Object argument;
  
  /**
   * Stores its first parameter as target and its third as argument, the reverse of the other
   * constructor's order.
   */
  public TaskCallable(Object argument, int kind, Object target) {
    this.taskKind = kind;
    this.target = argument;
    this.argument = target;
  }

    // Each taskKind runs a different queued task on target and argument.
    @Override
    public final Object call() {
        // Set only when the user agent comes from the local cache, so only that source is ever
        // written back.
        boolean persist = false;
        Object target = this.target;
        Object argument = this.argument;
        switch (taskKind) {
            case 0:
                RoomDB_Impl roomDB_Impl = (RoomDB_Impl) ((ComponentContainer) target).database;

                Cursor cursor = roomDB_Impl.query((RoomSQLiteQuery) argument, null);
                try {
                    // Only the first column of the first row counts: a nonzero int gives true (5
                    // gives true, 0 gives false), while no row or a NULL value falls through to
                    // null.
                    if (cursor.moveToFirst()) {
                        Integer value = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                        if (value != null) {
                            return value.intValue() != 0;
                        }
                    }
                } finally {
                    // Closing in finally also runs after the early return inside the try.
                    cursor.close();
                }
                return null;
            case 1:
                return ((ContextLoader) argument).load((Context) target);
            case 2:
                MeasurementServiceHolder holder = (MeasurementServiceHolder) target;
                // Kinds 2 and 3 both call c0() on the holder's service before reading from it.
                holder.service.c0();
                return new zzaj(holder.service.b(((zzo) argument).b));
            case 3:
                MeasurementServiceHolder storeHolder = (MeasurementServiceHolder) target;
                storeHolder.service.c0();
                MeasurementStore store = storeHolder.service.d;
                com.google.android.gms.measurement.internal.b_2.u(store);
                return store.read((String) argument);
            case 4:
                zzo params = (zzo) argument;
                String appId = params.b;
                // The app id from the request params is checked before any consent lookup.
                FlagKeys.check(appId);
                com.google.android.gms.measurement.internal.b_2 measurementService = (com.google.android.gms.measurement.internal.b_2) target;
                FlagConfig storedConfig = measurementService.H(appId);
                zzje$zza analyticsStorage = zzje$zza.ANALYTICS_STORAGE;
                // Both the stored config for this app id and the config parsed from the request
                // must allow analytics storage; if either refuses, the denial is logged and null
                // is returned.
                if (storedConfig.allows(analyticsStorage)) {
                    FlagConfig requestConfig = FlagConfig.parse(100, params.x);
                    if (requestConfig.allows(analyticsStorage)) {
                        return measurementService.f(params).g();
                    }
                }
                measurementService.I1().s.g("Analytics storage consent denied. Returning null app instance id");
                return null;
            case 5:
                Context servicesContext = (Context) argument;
                Context localContext = (Context) target;
                SharedPreferences sharedPreferences;
                // A services context wins when given; without one the app's own context supplies
                // the prefs, and it is always the context used for WebSettings.
                if (servicesContext != null) {
                    AdsLogger.log("Attempting to read user agent from Google Play Services.");
                    sharedPreferences = servicesContext.getSharedPreferences("admob_user_agent", 0);
                } else {
                    AdsLogger.log("Attempting to read user agent from local cache.");
                    sharedPreferences = localContext.getSharedPreferences("admob_user_agent", 0);
                    persist = true;
                }
                String string = sharedPreferences.getString("user_agent", "");
                // An empty or missing cached value falls back to the WebView default user agent.
                if (TextUtils.isEmpty(string)) {
                    AdsLogger.log("Reading user agent from WebSettings");
                    string = WebSettings.getDefaultUserAgent(localContext);

                    if (persist) {
                        sharedPreferences.edit().putString("user_agent", string).apply();
                        AdsLogger.log("Persisting user agent.");
                    }
                }
                return string;
            case 6:
                AdsServiceHandle services = AdsServices.current;
                // The ads database file under the app's database directory backs WebView database
                // storage.
                String absolutePath = ((Context) target).getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
                WebSettings webSettings = (WebSettings) argument;
                webSettings.setDatabasePath(absolutePath);
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                // Pinch and built-in zoom stay enabled while the on-screen zoom buttons are
                // hidden.
                webSettings.setDisplayZoomControls(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                y6_2 textZoomFlag = B6.J0;

                // When the flag stored under textZoomFlag is true, text zoom is pinned to 100
                // percent.
                if (((Boolean) AdsFlags.instance.flagStore.get(textZoomFlag)).booleanValue()) {
                    webSettings.setTextZoom(100);
                }
                webSettings.setAllowContentAccess(false);
                return Boolean.TRUE;
            default:
                // Any taskKind other than 0 to 6 lands here, with target passed as the string.
                return ((ClickSignalsBridge) argument).getClickSignals((String) target);
        }
    }

  @Override
  public void finalize()
    throws Throwable
  {
    // Only kind 0 keeps a RoomSQLiteQuery in argument; that query is released instead of running
    // the superclass finalizer.
    if (taskKind != 0) {
      super.finalize();
      return;
    }
    ((RoomSQLiteQuery)this.argument).release();
  }

  // The boolean only selects this overload, in which the argument comes first.
  public TaskCallable(Object argument, boolean argumentFirst, Object target, int kind) {
    this.taskKind = kind;
    this.argument = argument;
    this.target = target;
  }
}
