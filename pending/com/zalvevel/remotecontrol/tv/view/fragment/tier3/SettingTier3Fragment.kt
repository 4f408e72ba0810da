package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import android.view.View
import com.zalvevel.remotecontrol.tv.R
import app.databinding.ActivitySettingBinding
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import prefs.AppPreferences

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
        binding.layoutToolbar.addStatusBarMargin()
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

}
