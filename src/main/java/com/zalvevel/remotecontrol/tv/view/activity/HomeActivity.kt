/*
 * Hosts a three-tab home screen in which a bottom navigation bar drives a ViewPager2 that the user
 * cannot swipe, with pages from HomePagerAdapter. The selected tab index is kept in
 * DeviceViewModel.currentIndexTab. initViews reads it back, falling back to tab 0, and every menu
 * click writes the new index. initData loads an interstitial ad, and initEvents wires the tab
 * clicks and a back callback.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import app.analytics.AnalyticsLogger.logShowHome
import android.util.Log
import androidx.activity.addCallback
import androidx.activity.viewModels
import app.databinding.BottomNavPagerBinding
import base.BaseActivity
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.adapter.HomePagerAdapter
import com.zalvevel.remotecontrol.tv.viewmodel.DeviceViewModel
import navigation.TabSelection
import prefs.AppPreferences
import transformer.PageTransformer as PagerTransformer

class HomeActivity : BaseActivity<BottomNavPagerBinding>(BottomNavPagerBinding::inflate, 0) {
    private val viewModel: DeviceViewModel by viewModels()
    private val pagerAdapter by lazy { HomePagerAdapter(this) }
    /**
     * Index of the tab shown at startup, restored from the view model in initViews.
     */
    private var currentPosition = DEFAULT_TAB
    override fun initData() {
        logShowHome(false, false)
        InterstitialAdManager.getInstance().loadAdsWithId({}, this, AppPreferences.get("", "id_ads_ir"))
    }

    override fun initViews(): Unit = with(binding) {
        marginListStatusBar(listOf(viewPager, bottomNav))
        // A null stored index opens tab 0, while a stored 2 opens the voice tab.
        currentPosition = viewModel.currentIndexTab.get() ?: DEFAULT_TAB
        Log.e("zzzzzzzzzzz", "initView: $currentPosition")
        bottomNav.setMenuItems(
            arrayOf(
                TabSelection(R.drawable.bg_switch_off, R.drawable.bg_switch_off, R.string.remote),
                TabSelection(R.drawable.ic_keyboard, R.drawable.ic_keyboard, R.string.text_keyboard),
                TabSelection(R.drawable.ic_voice, R.drawable.ic_voice, R.string.voice)
            ), currentPosition
        )
        // With swiping off, only bottom-nav clicks change pages, so the pager and currentIndexTab
        // stay in step.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = pagerAdapter
        // With three pages, a limit of 3 keeps every created page attached instead of rebuilding
        // it on each switch.
        viewPager.offscreenPageLimit = 3
        viewPager.setPageTransformer(PagerTransformer(11))
        // Jumps to the restored tab without animation before changeDeviceIcon reads currentItem.
        viewPager.setCurrentItem(currentPosition, false)
        bottomNav.changeDeviceIcon(2, viewPager.currentItem)
    }

    override fun listenLiveData() = Unit

    override fun initEvents() {
        binding.bottomNav.setOnMenuItemClickListener { _, position ->
            binding.viewPager.setCurrentItem(position, true)
            // Saving the choice lets a recreated activity reopen on the same tab.
            viewModel.currentIndexTab.set(position)
        }
        onBackPressedDispatcher.addCallback {
            // Back presses are ignored on this screen.
        }
    }

    companion object {
        private const val DEFAULT_TAB = 0
    }
}
