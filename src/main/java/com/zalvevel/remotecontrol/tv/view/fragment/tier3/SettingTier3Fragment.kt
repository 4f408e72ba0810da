package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.bus.Rating
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog
import app.databinding.ActivitySettingBinding
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import prefs.AppPreferences
import share.shareApp

/**
 * Settings list. Most rows navigate through nav-graph actions.
 */
class SettingTier3Fragment : BaseFragment<ActivitySettingBinding>(ActivitySettingBinding::inflate) {

    override fun onResume() {
        super.onResume()
        // Reread on every resume so the purchase state is current after returning from another
        // screen. A missing key counts as false.
        binding.isPurchased = AppPreferences.get<Boolean>( false,"is_purchase")!!
    }

    override fun initViews() {

    }

    override fun initListeners() {
        addStatusBarMargin(binding.layoutToolbar)
        // INVISIBLE hides the shadow but keeps the space it takes in the layout.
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
            handleRateClick(isHome = false)
        }
        binding.itemTen.setOnClickListener {
            navigate(R.id.action_settingTier3Fragment_to_language)
        }
        binding.itemEleven.setOnClickListener {
            navigate(R.id.action_settingTier3Fragment_to_setting_connectCastTier3)
        }
        // itemTwelve is an included layout, so the listener goes on its root view.
        binding.itemTwelve.root.setOnClickListener {
            navigate(R.id.premiumFragment)
        }
    }

    /**
     * A row's nav-graph action, or a destination of the graph (the premium banner); an id the
     * graph does not know does nothing.
     */
    private fun navigate(resId: Int) {
        val nav = NavHostFragment.findNavController(this)
        if (nav.currentDestination?.getAction(resId) != null || nav.graph.findNode(resId) != null) {
            nav.navigate(resId)
        }
    }

    // The feedback row opens the feedback form as a dialog.
    private fun showDialogFeedbackNew() {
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
