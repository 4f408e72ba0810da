/*
 * Sets up process-wide services at launch and shows an app open ad whenever the process comes back
 * to the foreground. onCreate builds the AppOpenAdManager with its consent helper, initialises
 * preferences, fonts, billing and analytics, and stores a country code and a language. Activity
 * lifecycle callbacks keep currentActivity on the latest started activity. The process ON_START
 * event hands that activity to showAdIfAvailable. appOpenAdManager is lateinit, so it must be
 * assigned in onCreate before any lifecycle callback reads it.
 */
package app.openad

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import app.analytics.UriPaths
import app.ads.ConsentManager
import com.connectsdk.discovery.DiscoveryManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.MyApp
import com.zalvevel.remotecontrol.tv.utils.LANG
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import prefs.AppPreferences
import java.util.ArrayList
import java.util.Locale

abstract class BaseApplication : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    companion object {
        /**
         * These are substrings of activity class names: if the current activity's localClassName
         * contains any of them, onMoveToForeground shows no ad.
         */
        val skipActivityNames = ArrayList<String>()
    }

    /**
     * Holds the last started activity and is cleared when that activity is destroyed; while it is
     * null, no ad is shown on foreground.
     */
    var currentActivity: Activity? = null
    lateinit var appOpenAdManager: AppOpenAdManager

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        // Observe the process lifecycle to catch the app coming to the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // consentHelper is lateinit in the manager, so it is set here before showAdIfAvailable can
        // read it.
        appOpenAdManager = AppOpenAdManager().apply {
            consentHelper = ConsentManager.getInstance(applicationContext)
        }
        // This cast throws ClassCastException unless the running application class is MyApp.
        val context: Context = this as MyApp
        DiscoveryManager.init(context)
        AppPreferences.init(context)

        val interceptors = ArrayList<CalligraphyInterceptor>()
        interceptors.add(
            CalligraphyInterceptor(
                CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/Inter-Regular.ttf")
                    .setFontAttrId(2130969295).build()
            )
        )
        // Each collected interceptor is added to a single ViewPump instance; here the list holds
        // only the Calligraphy one with the default font path.
        ViewPump.init(ViewPump.builder().apply { interceptors.forEach { addInterceptor(it) } }.build())

        // When isBuilt() returns false, the store is rebuilt the same way as above.
        if (!AppPreferences.isBuilt()) {
            AppPreferences.init(context)
        }
        Log.d("NorleTor", "init application: " + (AppPreferences.get(false, "is_purchase") as Boolean))
        BillingManager.getInstance(context)

        val telephonyManager =
            context.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        // The country code defaults to the system locale's country and is replaced by the network
        // country ISO when telephony reports a non-empty one; for example, system "US" with
        // network "de" stores "de".
        var mtcc = Resources.getSystem().configuration.locales[0].country.lowercase(Locale.ROOT)
        if (telephonyManager.networkCountryIso != null && telephonyManager.networkCountryIso.isNotEmpty()) mtcc =
            telephonyManager.networkCountryIso.lowercase(Locale.ROOT)

        AppPreferences.put(
            mtcc,
            "locale",
        )

        // A missing stored value, or one that is not a LANG, counts as null, so a language is
        // chosen and stored only once and then kept on later launches.
        var language: LANG? = AppPreferences.get<Any?>("language") as? LANG
        if (language == null) {
            // When locale_tier1 is set, English is forced regardless of the device language.
            if (AppPreferences.get(false, "locale_tier1") as Boolean) {
                language = LANG.EN
                AppPreferences.put(language, "language")
            } else {
                // The device language code maps to a LANG value, and any other code, for example
                // "fr", falls back to LANG.EN.
                when (this.resources.configuration.locale.language) {
                    "tr" -> {
                        language = LANG.TR
                    }

                    "es" -> {
                        language = LANG.ES
                    }

                    "in" -> {
                        language = LANG.IN
                    }

                    "it" -> {
                        language = LANG.IT
                    }

                    "ja" -> {
                        language = LANG.JP
                    }

                    "pt" -> {
                        language = LANG.PT
                    }

                    else -> {
                        language = LANG.EN
                    }
                }
                AppPreferences.put(language, "language")
            }

        }

        // An analytics instance is created only if UriPaths does not already hold one.
        if (UriPaths.firebaseAnalytics == null) {
            UriPaths.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        }
    }

    override fun attachBaseContext(base: android.content.Context) {
        super.attachBaseContext(base)
        // Install MultiDex unless the VM already supports it.
        Log.i("MultiDex", "Installing application")
        // From Lollipop on, the VM loads multiple dex files itself, so only older versions install
        // MultiDex.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
        } else {
            try {
                val appInfo: ApplicationInfo? = try {
                    applicationInfo
                } catch (e: RuntimeException) {
                    Log.w(
                        "MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e
                    )
                    null
                }
                // Without ApplicationInfo, the method returns before MultiDex.install and before
                // the final log.
                if (appInfo == null) {
                    Log.i(
                        "MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                    )
                    return
                }
                MultiDex.install(this)
            } catch (e: Exception) {
                Log.e("MultiDex", "MultiDex installation failure", e)
                // Any installation error is rethrown as a RuntimeException, which aborts
                // application startup.
                throw RuntimeException("MultiDex installation failed (" + e.message + ").")
            }
            Log.i("MultiDex", "install done")
        }
    }

    /**
     * Remember the started activity unless an ad is showing.
     */
    override fun onActivityStarted(activity: Activity) {
        // While an ad is showing, started activities are not recorded, so currentActivity keeps
        // the activity the ad was shown from.
        if (!appOpenAdManager.isShowingAd) currentActivity = activity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) {
        // The identity check means only the tracked activity clears the reference, and a newer
        // activity already recorded stays in place.
        if (currentActivity === activity) currentActivity = null
    }

    /**
     * ON_START from ProcessLifecycleOwner fires when the process moves to the foreground, not on
     * each activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        if (AppPreferences.get(false, "is_purchase") as Boolean) return

        // The return inside the lambda exits onMoveToForeground itself, so one matching name skips
        // the ad. A null currentActivity gives an empty name, which matches only an empty entry.
        skipActivityNames.map {
            if (currentActivity?.localClassName.orEmpty().contains(it)) {
                return
            }
        }
        Log.d(
            "AppOpenManager",
            "onMoveToForeground:: " + currentActivity?.localClassName.orEmpty()
        )
        // Without a tracked activity, nothing is shown and no ad load is started.
        currentActivity?.let {
            appOpenAdManager.showAdIfAvailable(
                it,
                object : AdCompleteListener {
                    override fun onAdComplete() {
                        // Nothing to continue with after the ad on foreground.
                    }
                }
            )
        }
    }
}
