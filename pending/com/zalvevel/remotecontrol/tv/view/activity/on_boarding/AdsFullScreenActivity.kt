/*
 * Shows a full-screen native ad behind a loading dialog, then routes the user to the next screen.
 * setupViews opens the dialog and, on first launch, preloads ads. initData starts a 10-second
 * fallback timer. onResume requests a native ad whose callback either clears shouldNavigate, which
 * stops the timer from navigating, or navigates at once when no ad arrives. navigateNext requests
 * an interstitial, registers this activity with the application and picks the destination from
 * stored flags and the saved device type.
 */
package com.zalvevel.remotecontrol.tv.view.activity.on_boarding

import android.annotation.SuppressLint
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.pellalia.beta_jsc_lib.ads.AdsManager
import com.zalvevel.remotecontrol.tv.MyApp
import com.zalvevel.remotecontrol.tv.di.SharedDependencies
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.activity.HomeActivity
import com.zalvevel.remotecontrol.tv.view.activity.LanguageActivity
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.MainNewActivity
import com.zalvevel.remotecontrol.tv.view.dialog.LoadingAdsDialog
import prefs.AppPreferences
import app.analytics.AnalyticsLogger
import databinding.FragmentAdsFullscreenBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class AdsFullScreenActivity :
    BaseActivity<FragmentAdsFullscreenBinding>(FragmentAdsFullscreenBinding::inflate) {
    companion object {
        const val DEFAULT_CODE = 0
    }

    @Inject
    lateinit var adManager: SharedDependencies

    /**
     * Both flags are read once, when the activity is constructed, and default to true when unset,
     * so isNonTier1 is true only when "locale_tier1" is stored as false.
     */
    val isFirstOpenApp: Boolean = AppPreferences.get(true, "is_first_open_app")
    private val isNonTier1: Boolean = !AppPreferences.get(true, "locale_tier1")

    /**
     * Created lazily on its first use, the show call in setupViews.
     */
    private val loadingDialog by lazy { LoadingAdsDialog(this@AdsFullScreenActivity) }
    /**
     * Set to false when a native ad arrives, so the timer in initData does not navigate away while
     * the ad is shown.
     */
    var shouldNavigate = true

    override fun setupViews() {
        loadingDialog.show()
        marginStatusBar(binding.btnClose)
        if (isFirstOpenApp) {
            adManager.preloadAds(this)
        }

        binding.bgView.isVisible = false
        binding.layoutTop.isVisible = false

    }

    override fun initData() {
        lifecycleScope.launch {
            delay(10000) // Move on if no native ad has loaded within 10 seconds
            if (shouldNavigate) {
                navigateNext()
            }


        }
    }


    fun navigateNext() {
        loadingDialog.dismiss()
        AdsManager.loadInterAds(
            this@AdsFullScreenActivity,
            AppPreferences.get("", "inter_high"),
            AppPreferences.get("", "inter_medium"),
            AppPreferences.get("", "inter"),
        )

        (application as MyApp).registerActivity(this)

        // Branch order matters: a first launch goes to LanguageActivity even when the locale is
        // non-tier1.
        when {
            isFirstOpenApp -> {
                navigateTo(LanguageActivity::class.java, true)
            }

            isNonTier1 -> {
                // A non-tier1 user with no saved device goes to MainNewActivity, and so does one
                // whose device is JVC, Hitachi or Karbonn; every other device type goes to
                // MainActivity.
                if (AnalyticsLogger.getDevice() == null) {
                    navigateTo(MainNewActivity::class.java, true)
                    return
                }
                when (AnalyticsLogger.getDevice()?.typeDevices) {

                    TypeDevices.JVC,
                    TypeDevices.Hitachi,
                    TypeDevices.Karbonn -> navigateTo(MainNewActivity::class.java, true)

                    else -> {
                        navigateTo(MainActivity::class.java, true)
                    }
                }

            }

            else -> {
                navigateTo(HomeActivity::class.java, true)
            }


        }
    }

    override fun setupExtras() {

    }

    override fun setupListeners() {
        binding.btnClose.setOnClickListener { navigateNext() }

        // The empty callback consumes back presses, so the back key cannot leave this screen.
        onBackPressedDispatcher.addCallback {
        }
    }

    /**
     * This runs on every resume, so a native ad is requested again each time the activity returns
     * to the foreground.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            AdsManager.loadNativeAds(
                this@AdsFullScreenActivity,
                {
                    if (it != null) {
                        shouldNavigate = false
                        lifecycleScope.launch(Dispatchers.Main) {
                            loadingDialog.dismiss()
                        }

                    } else {
                        navigateNext()

                    }
                    // The result is passed to the template even when it is null.
                    binding.templateView.setNativeAd(it)
                    // The close button and its hint appear and fade in to full opacity 2 seconds
                    // after the ad callback, whether or not an ad loaded.
                    lifecycleScope.launch {
                        delay(2000)


                        binding.btnClose.isVisible = true
                        binding.closeHint.isVisible = true

                        binding.closeHint.animate().alpha(1F)
                        binding.btnClose.animate().alpha(1F)
                    }
                },
                AppPreferences.get("", "native_splash_full_high"),
                AppPreferences.get("", "native_splash_full_md"),
                AppPreferences.get("", "native_splash_full")

            )
        }
    }
}
