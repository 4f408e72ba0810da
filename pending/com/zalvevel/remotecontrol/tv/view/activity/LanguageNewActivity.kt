/*
 * Runs a language picker screen. It builds a fixed list of languages, marks the one saved in
 * AppPreferences as selected, shows the list in a RecyclerView through LanguageAdapter, and
 * enables the continue button after a delay. The native ad layout comes from a config integer, and
 * the ad itself arrives through adManager's LiveData. On continue, the chosen language is applied
 * to the default Locale and to this activity's resources, saved, logged, and the screen moves to
 * onboarding. That move happens on whichever comes first: the ad-shown callback or a five-second
 * timeout.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import adapters.LanguageAdapter
import analytics.LogEventUtils
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.databinding.ActivityLanguageNewBinding
import com.zalvevel.remotecontrol.tv.di.SharedDependencies
import com.zalvevel.remotecontrol.tv.utils.LANG
import com.zalvevel.remotecontrol.tv.utils.WrapContentLinearLayoutManager
import com.zalvevel.remotecontrol.tv.view.activity.on_boarding.OnBoardingActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.AppPreferences

@AndroidEntryPoint
class LanguageNewActivity :
    BaseActivity<ActivityLanguageNewBinding>(ActivityLanguageNewBinding::inflate) {

    @Inject
    lateinit var adManager: SharedDependencies

    /**
     * List order is display order, and index 0 (Bahasa Indonesia) is the fallback when nothing is
     * selected. Flag drawables and variant labels pair by position, so Português has three flags
     * and three labels.
     */
    private val languages = listOf(
        ItemLangNew("Bahasa Indonesia", LANG.IN, listOf(R.drawable.ic_in), listOf("Indonesia"), false, false),
        ItemLangNew(
            "Português",
            LANG.PT,
            listOf(R.drawable.ic_pt, R.drawable.ic_european, R.drawable.ic_br),
            listOf("Portugal", "European", "Brazillian"),
            false,
            false
        ),
        ItemLangNew(
            "Español",
            LANG.ES,
            listOf(R.drawable.ic_es, R.drawable.ic_mexican, R.drawable.ic_rioplanense),
            listOf("Castilian", "Mexican", "Rioplatense"),
            false,
            false
        ),
        ItemLangNew("Français", LANG.FR, listOf(R.drawable.ic_fr), listOf("Français"), false, false),
        ItemLangNew("Deutschland", LANG.DE, listOf(R.drawable.ic_de), listOf("Deutschland"), false, false),
        ItemLangNew("Türkçe", LANG.TR, listOf(R.drawable.ic_tr), listOf("Türkçe"), false, false),
        ItemLangNew("日本語", LANG.JP, listOf(R.drawable.ic_jp), listOf("日本語"), false, false),
        ItemLangNew("한국인", LANG.KO, listOf(R.drawable.ic_ko), listOf("한국인"), false, false),
        ItemLangNew("Tiếng Việt", LANG.VI, listOf(R.drawable.ic_vi), listOf("Tiếng Việt"), false, false),
        ItemLangNew("عربي", LANG.AR, listOf(R.drawable.ic_ar), listOf("عربي"), false, false),
        ItemLangNew("ภาษาไทย", LANG.TH, listOf(R.drawable.ic_thai), listOf("ภาษาไทย"), false, false),
        ItemLangNew("हिंदी", LANG.HI, listOf(R.drawable.ic_indian), listOf("हिंदी"), false, false),
        ItemLangNew("Italiano", LANG.IT, listOf(R.drawable.ic_it), listOf("Italiano"), false, false),
        ItemLangNew("Nederlands", LANG.NL, listOf(R.drawable.ic_nl), listOf("Nederlands"), false, false),
        ItemLangNew("Română", LANG.RO, listOf(R.drawable.ic_ro), listOf("Română"), false, false),
        ItemLangNew(
            "English",
            LANG.EN,
            listOf(R.drawable.ic_en_gb, R.drawable.ic_en_us, R.drawable.ic_indian, R.drawable.ic_en_au),
            listOf("British", "American", "Indian", "Australian"),
            false,
            false
        )

    )

    /**
     * Logs a show_language event with an empty bundle.
     */
    override fun logShowLanguage() {
        val bundle = Bundle()
        Log.d("LogEventUtils", "show_language")
        LogEventUtils.firebaseAnalytics?.a(bundle, "show_language")
    }

    override fun onResume() {
        super.onResume()
        // Hides the navigation bar. The sticky immersive flag lets a swipe reveal it briefly
        // before it hides again.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun initView() {
        languages.apply {
            // The unchecked `as` throws if the stored value is null or is not a LANG.
            val curLang = AppPreferences.get("language") as LANG
            // Only the first matching entry is marked, and its first variant is chosen. If nothing
            // matches, nothing is marked and continue falls back to index 0.
            firstOrNull { it.locale == curLang }?.apply {
                isSelected = true
                selectedSubIndex = 0
            }
        }
        // The button becomes visible and usable 2.5 seconds after initView. The coroutine is
        // cancelled if the activity's lifecycle ends first.
        lifecycleScope.launch {
            delay(2500)
            binding.apply {
                continueButton.animate().alpha(1F)
                continueButton.isEnabled = true
                continueButton.isClickable = true
            }
        }

        binding.textView24.marginStatusBar()

        val adapter = LanguageAdapter(languages)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = WrapContentLinearLayoutManager(this@LanguageNewActivity)
            this.adapter = adapter
        }
        // A type_ads value of 1, 2 or 3 picks the full, medium or big template. Any other value
        // leaves the view's own template in place.
        when (ConfigStore.getInt(2, "type_ads")) {
            1 -> {
                binding.nativeAdView.apply {
                    setGntTemplateType(R.layout.gnt_full_ad)
                }
            }

            2 -> {
                binding.nativeAdView.apply {
                    setGntTemplateType(R.layout.gnt_medium_ad)
                }
            }

            3 -> {
                binding.nativeAdView.apply {
                    setGntTemplateType(R.layout.gnt_big_ad)
                }

            }
        }

    }

    override fun listenLiveData() {
        // A null ad hides the ad view, and a non-null ad is bound and shown. Observation stops
        // with this activity's lifecycle.
        adManager.nativeAdLiveData.observe(this) { nativeAd ->
            if (nativeAd != null) {
                binding.nativeAdView.apply {
                    setNativeAd(nativeAd)
                    visibility = View.VISIBLE
                }
            }else binding.nativeAdView.visibility = View.GONE
        }
    }


    override fun listeners() {
        binding.apply {
            continueButton.setOnClickListener {
                // Disabling the button at once keeps a second tap from starting another set of ad
                // and timeout coroutines.
                it.isEnabled = false
                // With no item selected, indexOfFirst returns -1, so the first list entry is used.
                var index = languages.indexOfFirst { it.isSelected }
                if (index == -1) index = 0

                languages[index].let { selectedItem ->
                    // Both the ad callback and the timeout lead here; only the first one navigates
                    var isNavigated = false

                    // Both callers run on lifecycleScope's main dispatcher, so the flag check and
                    // set cannot interleave. The later caller sees isNavigated true and returns.
                    fun navigateNext() {
                        if (!isNavigated) {
                            isNavigated = true

                            // Only the enum's language code reaches the Locale, so the chosen regional
                            // variant has no effect here; LANG.PT gives language "pt".
                            val locale = Locale(selectedItem.locale.language)
                            Locale.setDefault(locale)

                            val resources = this@LanguageNewActivity.resources
                            val config = resources.configuration
                            config.setLocale(locale)

                            // Updates this activity's resources in place so strings load in the
                            // chosen language from now on.
                            resources.updateConfiguration(config, resources.displayMetrics)

                            // Saving the LANG lets the next initView preselect this language.
                            AppPreferences.put(selectedItem.locale, "language")

                            val bundle = Bundle()
                            bundle.putString("LANGUAGE", selectedItem.locale.name)
                            Log.d("LogEventUtils", "choose_language---$bundle")
                            LogEventUtils.firebaseAnalytics?.a(bundle, "choose_language")

                            openActivity(OnBoardingActivity::class.java, true)
                        }
                    }

                    // Loading and showing run as separate coroutines, so showAd does not wait for
                    // loadAds to finish.
                    lifecycleScope.launch {
                        adManager.loadAds(this@LanguageNewActivity)
                    }
                    lifecycleScope.launch {
                        adManager.showAd(this@LanguageNewActivity) {
                            navigateNext()
                        }
                    }
                    // The timeout makes sure navigation still happens if the showAd callback never
                    // fires within five seconds.
                    lifecycleScope.launch {
                        delay(5000)
                        navigateNext()
                    }
                }
            }
            // The click is accepted and nothing happens.
            backButton.setOnClickListener {
            }
        }
        // An enabled callback with an empty body takes every back press, so back does nothing on
        // this screen.
        onBackPressedDispatcher.addCallback {

        }
    }

    companion object {
        const val INDEX = 0
    }
}
