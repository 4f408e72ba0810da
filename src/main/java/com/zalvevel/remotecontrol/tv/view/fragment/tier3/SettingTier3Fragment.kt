/*
 * Runs the settings page. onResume refreshes the purchase flag from "is_purchase", initListeners
 * adjusts the toolbar, and initAdapters wires each row. Most rows go through navigate, which turns
 * a nav action id into a local action: a text sheet, a policy activity, a
 * SettingTier3ClickListener, the language dialog or the payment screen. initOtherRows wires the
 * remaining rows, and the feedback, share and rating rows call the private helpers at the end.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.settings.click.SettingTier3ClickListener
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.activity.setting.PolicyAndTerm
import com.zalvevel.remotecontrol.tv.view.activity.setting.PolicyAndTermActivity
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.bus.Rating
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog
import app.databinding.ActivitySettingBinding
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import prefs.AppPreferences
import share.shareApp

class SettingTier3Fragment : BaseFragment<ActivitySettingBinding>(ActivitySettingBinding::inflate) {

    override fun onResume() {
        super.onResume()
        // Read on each resume, so a purchase made on another screen shows when the user comes
        // back.
        binding.isPurchased = AppPreferences.get<Boolean>( false,"is_purchase")!!
    }

    override fun initViews() {

    }

    override fun initListeners() {
        addStatusBarMargin(binding.layoutToolbar)
        // INVISIBLE hides the shadow but keeps its layout space.
        binding.toolbarShadow.visibility = View.INVISIBLE
    }

    override fun initData2() {

    }

    override fun initObservers() {

    }

    override fun initAdapters() {
        binding.itemOne.setOnClickListener {
            navigate(R.id.action_settingTier3Fragment_to_blockDeviceTier3Fragment)
        }
        binding.itemTwo.setOnClickListener {
            navigate(R.id.action_settingTier3Fragment_to_terms_service)
        }
        binding.itemThree.setOnClickListener {
            navigate(R.id.action_settingTier3Fragment_to_privacy_policy)
        }
        binding.itemFour.setOnClickListener {
            navigate(R.id.action_settingTier3Fragment_to_openSource)
        }
        binding.itemFive.setOnClickListener {
            navigate(R.id.action_settingTier3Fragment_to_helpTier3Fragment)
        }
        binding.itemSix.setOnClickListener {
        }
        binding.divider.isClickable = false
        binding.itemSeven.setOnClickListener {
            showDialogFeedbackNew()
        }
        binding.itemEight.setOnClickListener {
            handleOpenShare()
        }
        binding.itemNine.setOnClickListener {
            // With isHome false, the Rating gets true as its second argument, the same value
            // RateAppClickListener passes.
            handleRateClick(isHome = false)
        }
        binding.itemTen.setOnClickListener {
            navigate(R.id.action_settingTier3Fragment_to_language)
        }
        binding.itemEleven.setOnClickListener {
            navigate(R.id.action_settingTier3Fragment_to_setting_connectCastTier3)
        }
        // itemTwelve is an included layout, so the listener goes on its root, and it opens payment
        // from BANNER_PREMIUM.
        binding.itemTwelve.root.setOnClickListener {
            navigate(R.id.premiumFragment)
        }
        initOtherRows()
    }

    /**
     * A row's nav-graph action, or the premium banner's destination. The page is one of Home's
     * pager pages and has no NavController, so each action opens its destination here.
     */
    private fun navigate(resId: Int) {
        // An id not listed here matches no branch, and the click does nothing.
        when (resId) {
            R.id.action_settingTier3Fragment_to_blockDeviceTier3Fragment ->
                showPage(R.string.setting_blocked_devices, R.string.setting_blocked_devices_empty)
            R.id.action_settingTier3Fragment_to_terms_service -> openPolicyAndTerm(PolicyAndTerm.Term)
            R.id.action_settingTier3Fragment_to_privacy_policy -> openPolicyAndTerm(PolicyAndTerm.Policy)
            R.id.action_settingTier3Fragment_to_openSource ->
                showPage(R.string.setting_open_source, R.string.setting_open_source_body)
            // Help is the tips and FAQ sheet of the saved TV's brand, as the FAQ rows show it.
            R.id.action_settingTier3Fragment_to_helpTier3Fragment -> SettingTier3ClickListener(this, 7).onClick(view)
            R.id.action_settingTier3Fragment_to_language ->
                ModeDialog(2, LanguageChangeAction(this), requireContext()).show()
            R.id.action_settingTier3Fragment_to_setting_connectCastTier3 ->
                showPage(R.string.setting_cast_connection, R.string.setting_cast_connection_body)
            R.id.premiumFragment -> openPayment(ShowPaymentFrom.BANNER_PREMIUM)
        }
    }

    private fun showPage(title: Int, body: Int) {
        // All three text pages share the tag "settingPage" in childFragmentManager.
        SettingTextPage.newInstance(title, body).show(childFragmentManager, "settingPage")
    }

    private fun openPolicyAndTerm(type: PolicyAndTerm) {
        // The enum's name goes in the "type" extra; for example, PolicyAndTerm.Term is sent as
        // "Term".
        startActivity(Intent(requireContext(), PolicyAndTermActivity::class.java).putExtra("type", type.name))
    }

    /** The rows of the page that the first rows above leave: vibration, more apps, contact, theme, donation, IPTV. */
    private fun initOtherRows() {
        // Vibration defaults to on. The switch itself ignores taps, so the row's listener handles
        // them.
        binding.vibratorSwitch.isChecked = AppPreferences.get(true, "VIBRATOR")
        binding.vibratorSwitch.isClickable = false
        binding.itemVibrator.setOnClickListener(SettingTier3ClickListener(this, 4))
        binding.itemMoreApps.setOnClickListener(SettingTier3ClickListener(this, 2))
        binding.itemContact.setOnClickListener { showDialogFeedbackNew() }
        binding.itemTheme.setOnClickListener {
            // The theme row only shows a coming-soon toast.
            Toast.makeText(requireContext(), getString(R.string.str_coming_soon), Toast.LENGTH_SHORT).show()
        }
        // These two rows are found by id on the root view rather than through a binding field.
        binding.root.findViewById<View>(R.id.settingDonation).setOnClickListener(SettingTier3ClickListener(this, 5))
        binding.root.findViewById<View>(R.id.settingIptv).setOnClickListener(SettingTier3ClickListener(this, 3))
    }

    // The feedback row opens the feedback form as a dialog.
    private fun showDialogFeedbackNew() {
        // Shown on the activity's fragment manager, not on childFragmentManager like the text
        // pages.
        RatingFeedBackFragment {}.show(requireActivity().supportFragmentManager, "feedback")
    }

    private fun handleOpenShare() {
        requireContext().shareApp()
    }

    // The rating dialog of the settings page; its answer goes to RatingResultAction.
    private fun handleRateClick(isHome: Boolean) {
        ModeDialog(requireContext(), Rating(TypeShowIAP.SETTINGS, !isHome), RatingResultAction(this)).show()
    }
}
