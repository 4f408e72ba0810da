/*
 * Runs the settings screen, where each row gets a click listener chosen by an integer index.
 * `initViews` loads the vibration switch and language label from `AppPreferences`, and
 * `initEvents` wires the rows and routes system back through `handleBack`.
 * `SettingClickListener`'s language dialog writes `languageChanged`, and `handleBack` reads it to
 * decide the result code for the caller. `onResume` reloads the purchase flag on each return, so
 * the bound layout follows purchases made elsewhere.
 */
package com.zalvevel.remotecontrol.tv.view.activity.setting

import actions.SettingActionListener
import android.content.Intent
import android.view.View
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.fragment.tier3.SettingTextPage
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.zalvevel.remotecontrol.tv.R
import app.databinding.ActivitySettingBinding
import com.zalvevel.remotecontrol.tv.utils.LANG
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import prefs.AppPreferences
import base.BaseActivity

class SettingActivity : BaseActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set to true by `SettingClickListener` once a language is applied; `handleBack` turns it into
     * result code 9898.
     */
    var languageChanged = false

    override fun listenLiveData() {
    }

    override fun initViews() {
        binding.apply {
            // Defaults to true, so with nothing stored the switch shows vibration as on.
            val vibratorEnabled = AppPreferences.get(true, "VIBRATOR")
            vibratorSwitch.isChecked = vibratorEnabled
        }
        updateLanguageLabel()
        marginStatusBar(binding.layoutToolbar)
    }

    override fun initEvents() {
        binding.apply {
            itemRate.setOnClickListener(SettingActionListener(this@SettingActivity, DEFAULT_VALUE))
            itemShare.setOnClickListener(SettingActionListener(this@SettingActivity, 6))
            itemFeedback.setOnClickListener(SettingActionListener(this@SettingActivity, 7))
            itemMoreApps.setOnClickListener(SettingActionListener(this@SettingActivity, 8))
            itemPolicy.setOnClickListener(SettingActionListener(this@SettingActivity, 9))
            itemLanguage.setOnClickListener(SettingClickListener(this@SettingActivity, 1))
            // The switch itself takes no taps, so a tap on the vibration row goes through the
            // `itemVibrator` listener instead.
            vibratorSwitch.isClickable = false
            itemVibrator.setOnClickListener(
                SettingActionListener(
                    this@SettingActivity,
                    10
                )
            )
            itemTheme.setOnClickListener(SettingActionListener(this@SettingActivity, 1))
            // `SettingClickListener` treats index 0 as the rating dialog and any other index, such
            // as the 1 on `itemLanguage`, as the language picker.
            itemRateApp.setOnClickListener(SettingClickListener(this@SettingActivity, DEFAULT_VALUE))

            includedToolbar.toolbarButton.setOnClickListener(
                SettingActionListener(
                    this@SettingActivity,
                    2
                )
            )
            itemContact.setOnClickListener(SettingActionListener(this@SettingActivity, 3))
            itemTerms.setOnClickListener(SettingActionListener(this@SettingActivity, 4))

            // Registered with this activity as owner, so system back runs `handleBack` instead of
            // simply finishing.
            onBackPressedDispatcher.addCallback {
                handleBack()
            }

            itemBack.setOnClickListener(SettingActionListener(this@SettingActivity, 5))
        }
        initOtherRows()
    }

    /**
     * Sets result 9898 only after a language change. If the "change_language" flag is set, it
     * starts `MainActivity` and clears the flag without calling `finish()`. Otherwise it finishes.
     * Example: `languageChanged` true with the flag false sets 9898, then finishes.
     */
    fun handleBack() {
        if (languageChanged)
            setResult(9898)

        val changeLanguage: Boolean = AppPreferences.get(false, "change_language")
        if (changeLanguage) {
            startActivity(Intent(this, MainActivity::class.java))
            AppPreferences.put(false, "change_language")
        } else {
            finish()
        }
    }

    fun updateLanguageLabel() {
        // Matches on `ordinal`, which is the constant's position in `LANG`, so reordering `LANG`
        // changes these labels. Ordinal 0 and any ordinal past 6 show English.
        val current: LANG = AppPreferences.get("language")
        binding.languageValue.text = when (current.ordinal) {
            1 -> getString(R.string.spanish);
            2 -> getString(R.string.japanese);
            3 -> getString(R.string.arabic);
            4 -> getString(R.string.german);
            5 -> getString(R.string.french);
            6 -> getString(2132017715);
            else -> getString(R.string.english)
        }
    }

    override fun initData() {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume rather than once, so returning from a purchase screen updates
        // `binding.isPurchased`.
        val isPurchased = AppPreferences.get(false, "is_purchase")
        binding.isPurchased = isPurchased
    }

    /** The rows that the listeners above leave: help, donation, IPTV, and the pages of the Home settings page. */
    private fun initOtherRows() {
        // Fully qualified because `app.settings.SettingClickListener` is a different class from
        // this package's `SettingClickListener`, and these indexes belong to it.
        binding.itemFive.setOnClickListener(app.settings.SettingClickListener(this, 9))
        findViewById<View>(R.id.settingDonation).setOnClickListener(app.settings.SettingClickListener(this, 7))
        findViewById<View>(R.id.settingIptv).setOnClickListener(app.settings.SettingClickListener(this, 2))
        // Each of these rows opens a `SettingTextPage` dialog built from a title and a body string
        // resource.
        binding.itemOne.setOnClickListener { showPage(R.string.setting_blocked_devices, R.string.setting_blocked_devices_empty) }
        binding.itemFour.setOnClickListener { showPage(R.string.setting_open_source, R.string.setting_open_source_body) }
        binding.itemEleven.setOnClickListener { showPage(R.string.setting_cast_connection, R.string.setting_cast_connection_body) }
    }

    private fun showPage(title: Int, body: Int) {
        // All three pages share the tag "settingPage", so a lookup by that tag cannot tell which
        // page is showing.
        SettingTextPage.newInstance(title, body).show(supportFragmentManager, "settingPage")
    }

    /** The paywall, as the premium banner opens it. */
    fun showPayment(from: ShowPaymentFrom, checkShowIapDialog: Boolean) = showIapFrom(from, checkShowIapDialog)

    /** The page's option dialog: the language picker. */
    fun openSettingOption() = SettingClickListener(this, 1).onClick(binding.itemLanguage)
}
