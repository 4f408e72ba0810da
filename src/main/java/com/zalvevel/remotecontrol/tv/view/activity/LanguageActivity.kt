/*
 * Lets the user pick the app language from a list of rows, each showing a flag image and a label.
 * The screen reads the stored choice from AppPreferences under "language" to highlight a row. It
 * also loads every flag image and reveals the layout after a delay. Each row gets a
 * LanguageClickListener that is given this activity and an index. changeLanguage then updates the
 * binding's selection flags, applies the matching locale to the resources, saves the choice and
 * reloads every label. onResume loads a native ad and refreshes the labels again.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.analytics.UriPaths
import base.BaseActivity
import app.databinding.AdSettingsBinding
import listener2.LanguageClickListener
import prefs.AppPreferences
import com.bumptech.glide.Glide
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.zalvevel.remotecontrol.tv.utils.LANG
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

class LanguageActivity : BaseActivity<AdSettingsBinding>(AdSettingsBinding::inflate) {

    override fun initData() {
        // Highlights the stored language, keyed by its position in LANG
        when (AppPreferences.get<LANG>("language").ordinal) {
            // A stored ordinal outside 0..12 matches no branch, so no row starts highlighted.
            0 -> binding.settingFlag1 = true
            1 -> binding.settingFlag6 = true
            2 -> binding.settingFlag7 = true
            3 -> binding.settingFlag8 = true
            4 -> binding.settingFlag10 = true
            5 -> binding.settingFlag9 = true
            6 -> binding.settingFlag11 = true
            7 -> binding.settingFlag4 = true
            8 -> binding.settingFlag13 = true
            9 -> binding.settingFlag2 = true
            10 -> binding.settingFlag12 = true
            11 -> binding.settingFlag3 = true
            12 -> binding.settingFlag5 = true
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun initViews() {
        val bundle = Bundle()
        Log.d("LogEventUtils", "show_language")
        // The ?. skips the call entirely when firebaseAnalytics is null; the bundle is sent with
        // no entries.
        UriPaths.firebaseAnalytics?.a(bundle, "show_language")
        marginStatusBar(binding.textView24)
        marginNavigationBar(binding.viewBg)
        // Launched in lifecycleScope, so if the activity is destroyed before the 2000 ms delay
        // ends, the reveal never runs.
        lifecycleScope.launch {
            delay(2000)
            binding.settingFlag14 = true
            // Rebinds at once so the view sees settingFlag14 before the fade-in starts.
            binding.invalidateAll()
            // Both views fade to full opacity using the default animation duration.
            binding.rootView.animate().alpha(1f)
            binding.iconImage.animate().alpha(1f)
        }

        // Each drawable resource id goes to one row's flagImage; the rows appear here in the same
        // order as in buttonConfigs and updateLabels.
        Glide.with(this).asDrawable().load(2131231483).into(binding.switchA.flagImage)
        Glide.with(this).asDrawable().load(2131231481).into(binding.switchF.flagImage)
        Glide.with(this).asDrawable().load(2131231479).into(binding.switchG.flagImage)
        Glide.with(this).asDrawable().load(2131231475).into(binding.switchH.flagImage)
        Glide.with(this).asDrawable().load(2131231476).into(binding.switchI.flagImage)
        Glide.with(this).asDrawable().load(2131231482).into(binding.switchJ.flagImage)
        Glide.with(this).asDrawable().load(2131231477).into(binding.switchK.flagImage)
        Glide.with(this).asDrawable().load(2131231478).into(binding.switchL.flagImage)
        Glide.with(this).asDrawable().load(2131231474).into(binding.switchM.flagImage)
        Glide.with(this).asDrawable().load(2131231473).into(binding.switchB.flagImage)
        Glide.with(this).asDrawable().load(2131231472).into(binding.switchC.flagImage)
        Glide.with(this).asDrawable().load(2131231471).into(binding.switchD.flagImage)
        Glide.with(this).asDrawable().load(2131231480).into(binding.switchE.flagImage)
    }

    override fun listenLiveData() {
    }

    override fun initEvents() {
        // The indices run 0..13 but skip 8, which is given to binding.rootView below. The click
        // target therefore decides which index LanguageClickListener receives.
        val buttonConfigs = listOf(
            binding.switchA to 0,
            binding.switchF to 9,
            binding.switchG to 10,
            binding.switchH to 11,
            binding.switchI to 12,
            binding.switchJ to 13,
            binding.switchK to 1,
            binding.switchL to 2,
            binding.switchM to 3,
            binding.switchB to 4,
            binding.switchC to 5,
            binding.switchD to 6,
            binding.switchE to 7,
        )

        buttonConfigs.forEach { (button, index) ->
            button.rootView.setOnClickListener(LanguageClickListener(this, index))
        }

        binding.rootView.setOnClickListener(LanguageClickListener(this, 8))
        // Registering a callback that does nothing consumes back presses, so the back gesture has
        // no effect on this screen.
        onBackPressedDispatcher.addCallback { }
    }

    /**
     * Reads every string again through getString. After changeLanguage updates the configuration,
     * this makes the labels appear in the newly chosen language.
     */
    fun updateLabels() {
        // Cập nhật nhãn cho từng ngôn ngữ
        binding.switchA.label.text = getString(2132017544)
        binding.switchF.label.text = getString(2132018110)
        binding.switchG.label.text = getString(2132018010)
        binding.switchH.label.text = getString(2132017694)
        binding.switchI.label.text = getString(2132017713)
        binding.switchJ.label.text = getString(2132018191)
        binding.switchK.label.text = getString(2132017715)
        binding.switchL.label.text = getString(2132017718)
        binding.switchM.label.text = getString(2132017640)
        binding.switchB.label.text = getString(2132017635)
        binding.switchC.label.text = getString(2132017522)
        binding.switchD.label.text = getString(2132017339)
        binding.switchE.label.text = getString(2132018051)
        binding.textView24.text = getString(2132017434)
    }

    fun changeLanguage(index: Int, lang: LANG) {
        binding.apply {
            // For index 1..13, exactly one of these thirteen flags becomes true. Index 0, which
            // switchA passes, clears all of them, and settingFlag14 is never touched here.
            settingFlag1 = index == 1
            settingFlag6 = index == 2
            settingFlag7 = index == 3
            settingFlag8 = index == 4
            settingFlag9 = index == 5
            settingFlag10 = index == 6
            settingFlag11 = index == 7
            settingFlag12 = index == 8
            settingFlag13 = index == 9
            settingFlag2 = index == 10
            settingFlag3 = index == 11
            settingFlag4 = index == 12
            settingFlag5 = index == 13
            // The flags are plain fields: rebind so the rows show the new choice.
            invalidateAll()
        }
        // The locale's language comes from the enum constant's language code.
        val locale = Locale(lang.language)
        // Changes the process-wide default locale, which affects formatting everywhere in the app.
        // The next lines update this activity's resources so that getString returns the new
        // language.
        Locale.setDefault(locale)
        val resources: Resources = resources
        val configuration: Configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)

        // Saved under the same "language" key that initData reads, so the choice is highlighted
        // the next time this screen opens.
        AppPreferences.put(lang, "language")
        updateLabels()
    }

    override fun onResume() {
        super.onResume()
        // The ad unit comes from the "id_ads_lang" preference, and the ad is placed into
        // templateView.
        InterstitialAdManager.loadNativeWithDefaults(
            binding.templateView,
            AppPreferences.get("", "id_ads_lang"),
            4
        )
        // Runs on every resume, so the labels also match the current locale after returning from
        // another screen.
        updateLabels()
    }
}
