/*
 * Runs the launch splash screen. initData starts four concurrent jobs that share state only
 * through AppPreferences: one resets stored counters and flags, one fetches Firebase Remote Config
 * into preferences (ad unit ids and the locale_tier1 flag), one runs the consent flow and then
 * initialises and preloads ads, and one clears is_access_remote when it no longer applies. Once
 * all four have finished, finishAction picks the next screen from the purchase state, the
 * first-open flag, whether an interstitial is loaded and locale_tier1. On first open it first
 * waits five seconds in checkLoadFullData. When an interstitial is loaded, a loading dialog covers
 * the ad and the navigation happens in the ad's completion callback.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import app.analytics.AnalyticsLogger.logUserFeature
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentDebugSettings.DebugGeography
import com.google.android.ump.ConsentRequestParameters
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.MyApp
import app.databinding.LottieContainerBinding
import com.zalvevel.remotecontrol.tv.utils.UserFeature
import com.zalvevel.remotecontrol.tv.view.dialog.FullAdsLoadingDialog
import com.zalvevel.remotecontrol.tv.viewmodel.DeviceViewModel
import app.utils.AppUtils.Companion.EMPTY_STRING
import consent.ConsentCallback
import app.ads.ConsentInfoListener
import app.ads.ConsentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONArray
import org.json.JSONException
import prefs.AppPreferences

/**
 * Splash screen bound to a Lottie container layout. It keeps no history of its own and hands off
 * to LanguageActivity, MainActivity or HomeActivity.
 */
class SplashActivity :
    BaseActivity<LottieContainerBinding>(LottieContainerBinding::inflate) {

    /**
     * Read once, when the activity is constructed, from "is_first_open_app" with a default of
     * true. Nothing in this activity writes that key, so the value stays fixed for the activity's
     * lifetime and is shared by initData and finishAction.
     */
    private val isFirstOpenApp: Boolean = AppPreferences.get(true, "is_first_open_app") as Boolean
    private val deviceViewModel by viewModels<DeviceViewModel>()

    private val dialogLoadAds: FullAdsLoadingDialog by lazy { FullAdsLoadingDialog(this) }

    /**
     * Registered as a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires. The grant result is ignored.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    companion object {
        /**
         * Base value for the click counter; count_click_control is reset to DEFAULT_CODE + 1,
         * which is 1.
         */
        const val DEFAULT_CODE = 0
    }

    override fun onResumeAds() {
        // Initialises the billing manager every time the base class signals an ad resume.
        BillingManager.getInstance(this).init(this)
    }

    override fun initViews() {}

    /**
     * Load default data
     */
    override fun initData() {
        marginNavigationBar(binding.loading)
        // Runs on Main so the routing at the end can touch the UI. The async blocks run
        // concurrently, and the IO ones run on background threads.
        lifecycleScope.launch(Dispatchers.Main) {
            // Runs on every launch, so the rate, tip, search and dialog flags return to false and
            // the click counters return to zero each time the app opens.
            val taskReset = async(Dispatchers.IO) {
                AppPreferences.put(false, "first_rate")
                AppPreferences.put(false, "first_quick_remote")

                AppPreferences.put(false, "show_tip_sony")
                AppPreferences.put(false, "show_tip_ss")
                AppPreferences.put(false, "show_tip_lg")
                AppPreferences.put(false, "show_tip_roku")
                AppPreferences.put(false, "show_search")

                AppPreferences.put(false, "show_dialog_first")

                AppPreferences.put(false, "change_language")
                AppPreferences.put(false, "show_rate_first")

                AppPreferences.put(0, "count_click_cast")
                AppPreferences.put(0, "count_click_control_all")

                AppPreferences.put(0, "free_us")
                AppPreferences.put(0, "total_count_cast")

                // Unlike the other counters, this one restarts at 1, not 0.
                AppPreferences.put(DEFAULT_CODE + 1, "count_click_control")
                AppPreferences.remove("device_ir")
                // This local shadows the field and uses a different key, "is_first_splash".
                // Because the key is set to false right after logging, FIRST_OPEN is logged at
                // most once per install.
                val isFirstOpenApp = AppPreferences.get(true, "is_first_splash") as Boolean
                if (isFirstOpenApp) {
                    logUserFeature(UserFeature.FIRST_OPEN)
                    AppPreferences.put(false, "is_first_splash")
                }
            }
            // suspendCoroutine turns the callback-based fetch into a suspension, so this job
            // completes only when the listener below calls resume.
            val taskRemoteConfig = async {
                suspendCoroutine<Unit> { continuation ->
                    val remoteConfig = FirebaseRemoteConfig.getInstance()
                    // Allows a refetch after 5 seconds and gives up on a fetch after 8 seconds.
                    val configSettings: FirebaseRemoteConfigSettings =
                        FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(5)
                            .setFetchTimeoutInSeconds(8).build()
                    remoteConfig.setConfigSettingsAsync(configSettings)
                    // The listener fires on success and on failure alike. Its work is moved to IO
                    // because it performs many preference writes.
                    remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                        lifecycleScope.launch(Dispatchers.IO) {
                            // On a failed fetch the branch below is skipped, so locale_tier1 keeps
                            // whatever value an earlier launch stored.
                            var isSuccess = true
                            if (task.isSuccessful) {
                                AppPreferences.put(remoteConfig.getString("it_ads_inter"), "unit_inter_ads")
                                AppPreferences.put(remoteConfig.getString("it_ads_start"), "unit_open_ads")
                                AppPreferences.put(remoteConfig.getString("it_ads_banner"), "unit_banner_ads")
                                AppPreferences.put(remoteConfig.getString("it_ads_native"), "unit_native_ads")
                                AppPreferences.put(remoteConfig.getString("it_ads_reward"), "id_ads_reward")
                                AppPreferences.put(remoteConfig.d("time_load_ads"), "time_load_ads")
                                AppPreferences.put(remoteConfig.d("time_show_ads"), "time_show_ads")
                                AppPreferences.put(remoteConfig.getString("ads_native_full"), "ads_native_full")
                                AppPreferences.put(remoteConfig.getString("native_language"), "id_ads_lang")
                                AppPreferences.put(remoteConfig.getString("native_tutorial1"), "id_ads_tt1")
                                AppPreferences.put(remoteConfig.getString("native_tutorial4"), "id_ads_tt4")
                                AppPreferences.put(remoteConfig.getString("native_home"), "id_ads_home")
                                AppPreferences.put(remoteConfig.getString("native_guide"), "id_ads_guide")
                                AppPreferences.put(remoteConfig.getString("native_save"), "id_ads_save")
                                AppPreferences.put(remoteConfig.getString("native_search"), "id_ads_search")
                                AppPreferences.put(remoteConfig.getString("native_ir"), "id_ads_ir")
                                AppPreferences.put(remoteConfig.getString("native_connect"), "id_ads_connect")
                                AppPreferences.put(remoteConfig.getString("native_device"), "id_ads_device")
                                AppPreferences.put(remoteConfig.getString("native_cast"), "id_ads_cast")

                                val countryCodes = remoteConfig.getString("country")

                                // Tier-1 when the stored locale is one of the configured countries
                                isSuccess = try {
                                    // A missing or non-string "locale" makes this cast throw,
                                    // which the generic catch turns into false. Example: country
                                    // ["US","GB"] with locale "GB" gives true, and locale "FR"
                                    // gives false.
                                    val currentCountry = AppPreferences.get("locale") as String
                                    val countryCodesArray = JSONArray(countryCodes)
                                    (0 until countryCodesArray.length()).any { i ->
                                        countryCodesArray.getString(i) == currentCountry
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                    false
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    false
                                }
                                AppPreferences.put(isSuccess, "locale_tier1")
                            }
                            // Only a successful fetch is reported to analytics.
                            if (task.isSuccessful) logUserFeature(UserFeature.LOAD_CONFIG_SUCCESS)
                            // Resumes after the writes whatever the outcome, so a failed fetch
                            // still lets the splash continue.
                            continuation.resume(Unit)
                        }
                    }
                }
            }
            // This job finishes only when the consent callback has run and MobileAds has
            // initialised, so routing waits for the consent flow.
            val taskConsentAds = async {
                suspendCoroutine<Unit> { repo ->
                    val consentManager = ConsentManager.getInstance(this@SplashActivity)
                    // Ads are initialised and loaded only once the consent flow has finished
                    val onConsentFormDismissedListener = ConsentCallback {
                        lifecycleScope.launch(Dispatchers.IO) {
                            // initialize is called from an IO coroutine, and its completion
                            // callback switches back to Main before loading the ads.
                            MobileAds.initialize(this@SplashActivity) {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    InterstitialAdManager.getInstance().loadAds(this@SplashActivity)
                                    InterstitialAdManager.preloadNative(this@SplashActivity)

                                    val app = (application as MyApp)

                                    // Starts loading the app-open ad held by the application
                                    // object, passing null for the two trailing arguments.
                                    app.appOpenAdManager.loadAd(
                                        this@SplashActivity, null, null
                                    )
                                    // Skips the resume once the surrounding job is no longer
                                    // active, for example after lifecycleScope was cancelled.
                                    if (repo.context.job.isActive) repo.resume(Unit)
                                }
                            }
                        }
                    }
                    val debugSettings =
                        ConsentDebugSettings.Builder(this@SplashActivity)
                            .setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA)
                            .addTestDeviceHashedId(EMPTY_STRING).build()
                    val params = ConsentRequestParameters.Builder().build()
                    // The success and failure listeners are built with the same dismissal callback
                    // but take their first two arguments in opposite order.
                    val consentInfoUpdateSuccessListener = ConsentInfoListener(
                        this@SplashActivity,
                        consentManager,
                        onConsentFormDismissedListener
                    )
                    val consentInfoUpdateFailureListener = ConsentInfoListener(
                        consentManager,
                        this@SplashActivity,
                        onConsentFormDismissedListener
                    )

                    // Asks the consent SDK for updated consent information, passing the two
                    // listeners above for its outcome.
                    consentManager.consentInformation.requestConsentInfoUpdate(
                        this@SplashActivity,
                        params,
                        consentInfoUpdateSuccessListener,
                        consentInfoUpdateFailureListener
                    )
                }
            }
            // Non-purchasers always lose is_access_remote. Purchasers lose it only on Android 13
            // and later when notification permission has not been granted.
            val taskResetFastAccess = async(Dispatchers.IO) {
                val isPurchase = AppPreferences.get(false, "is_purchase") as Boolean
                if (isPurchase) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ActivityCompat.checkSelfPermission(
                                this@SplashActivity, POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            AppPreferences.put(false, "is_access_remote")
                        }
                    }
                } else {
                    AppPreferences.put(false, "is_access_remote")
                }
            }

            // Routing waits for all four jobs. await is used only on taskReset, which returns no
            // value.
            taskReset.await()
            taskRemoteConfig.join()
            taskConsentAds.join()
            taskResetFastAccess.join()

            Log.d("SplashActivity", "checkLoadFullData: :: null")
            // Returning users go straight to finishAction. First-time users get an extra
            // five-second pause first.
            if (!isFirstOpenApp){
                finishAction()
            } else {
                checkLoadFullData()
            }
        }
    }

    /**
     * Load view model data
     */
    override fun listenLiveData() {
        // Stored devices are hidden on every splash launch.
        deviceViewModel.deleteAllDevices()
    }

    /**
     * Setup permissions and back
     */
    override fun initEvents() {
        // Notification permission exists only from Android 13. The request is made only when the
        // permission is missing and the system reports that no rationale should be shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                if (!shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)) {
                    permissionLauncher.launch(POST_NOTIFICATIONS)
                }
            }
        }
        // An empty callback consumes back presses, so back cannot close the splash while it loads.
        onBackPressedDispatcher.addCallback {}
    }

    /**
     * Clear animation
     */
    override fun onDestroy() {
        super.onDestroy()
        // Stops the loading animation once the view is torn down.
        binding.animation.clearAnimation()
    }

    /**
     * On pause
     */
    override fun onPause() {
        val isPremium = AppPreferences.get(false, "is_purchase") as Boolean
        super.onPause()
    }

    /**
     * Launched in lifecycleScope, so destroying the activity during the 5000 ms delay cancels the
     * navigation.
     */
    private fun checkLoadFullData() = lifecycleScope.launch {
            delay(5000)
            finishAction()
        }

    /**
     * Finish action
     */
    private fun finishAction() = lifecycleScope.launch {
        // Preferences are read on IO. The await returns the Boolean to the Main coroutine.
        val isPurchase = async(Dispatchers.IO) { AppPreferences.get(false, "is_purchase") as Boolean }.await()
        if (isPurchase) {
            // Purchasers skip every ad path and the tier check.
            openActivityAndFinish(MainActivity::class.java, true)
            return@launch
        }

        val isTier1 = async(Dispatchers.IO) { AppPreferences.get(false, "locale_tier1") as Boolean }.await()

        // The first-open path always leads to LanguageActivity with plain startActivity, whether
        // or not an ad is shown first.
        if (isFirstOpenApp) {
            // With no interstitial ready it navigates at once. Otherwise the dialog covers the ad,
            // and the lambda dismisses it and navigates when the ad flow completes.
            if (!InterstitialAdManager.getInstance().isAdLoaded) {
                startActivity(Intent(this@SplashActivity, LanguageActivity::class.java))
            } else {
                dialogLoadAds.show()
                InterstitialAdManager.loadAndShowAds(
                    {
                        dialogLoadAds.dismiss()
                        startActivity(Intent(this@SplashActivity, LanguageActivity::class.java))
                    }, this@SplashActivity, InterstitialAdManager.getInstance()
                )
            }
            return@launch
        }
        // Returning users wait 6 more seconds here, after the startup jobs have finished.
        // First-time users reach this function only after checkLoadFullData's 5 seconds.
        delay(6000)
        if (!InterstitialAdManager.getInstance().isAdLoaded) {
            // Tier-1 users are flagged with show_iap_resume and sent to MainActivity with
            // startActivity. All others go to HomeActivity through openActivityAndFinish.
            if (isTier1) {
                AppPreferences.put(true, "show_iap_resume")
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            } else openActivityAndFinish(HomeActivity::class.java, true)
        } else {
            dialogLoadAds.show()
            InterstitialAdManager.loadAndShowAds(
                {
                    dialogLoadAds.dismiss()
                    // Repeats the same tier-based choice, but only once the ad flow has completed
                    // and the dialog is gone.
                    if (isTier1) {
                        AppPreferences.put(true, "show_iap_resume")
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    } else openActivityAndFinish(HomeActivity::class.java, true)
                }, this@SplashActivity, InterstitialAdManager.getInstance()
            )
        }

    }
}
