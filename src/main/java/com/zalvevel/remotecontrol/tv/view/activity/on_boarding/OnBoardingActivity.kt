/*
 * Runs the onboarding pager: it binds DeviceViewModel, attaches an OnBoardAdapter with a depth
 * page transformer, and swallows back presses. The page count comes from stored preferences. Each
 * page change calls a Constants event helper, chosen by whether the last page was reached.
 */
package com.zalvevel.remotecontrol.tv.view.activity.on_boarding

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.databinding.DevicePagerBinding
import base.BaseActivity
import com.zalvevel.remotecontrol.tv.utils.Constants
import com.zalvevel.remotecontrol.tv.view.adapter.OnBoardAdapter
import com.zalvevel.remotecontrol.tv.viewmodel.DeviceViewModel
import prefs.AppPreferences
import transformer.DepthPageTransformer

class OnBoardingActivity : BaseActivity<DevicePagerBinding>(DevicePagerBinding::inflate, 1) {
    private val deviceViewModel by viewModels<DeviceViewModel>()

    /**
     * Lazy, so preferences are read on first use in initViews. Purchased users get 3 pages.
     * Otherwise a non-empty "ads_native_full" value gives 4 pages, and an empty one gives 3.
     */
    private val adapter by lazy {
        OnBoardAdapter(
            if (AppPreferences.get(false, "is_purchase")) 3 else if (AppPreferences.get(
                    "", "ads_native_full"
                ).isNotEmpty()
            ) 4 else 3,
            this
        )
    }

    override fun initData() {
    }

    override fun initViews() {
        binding.apply {
            mViewModel = deviceViewModel
        }
        binding.viewPager.apply {
            adapter = this@OnBoardingActivity.adapter
            setPageTransformer(DepthPageTransformer())
        }
    }

    override fun listenLiveData() {

    }

    override fun initEvents() {
        // Back navigation is ignored during onboarding
        onBackPressedDispatcher.addCallback {

        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With DEFAULT_INDEX 0 this tests for the last page. With 4 pages, position 3
                // calls removeLastValueEvents and positions 0 to 2 call addNextValueEvents.
                if (position == adapter.itemCount - DEFAULT_INDEX - 1) {
                    Constants.removeLastValueEvents()
                } else {
                    Constants.addNextValueEvents()
                }
            }
        })
    }
    companion object{
        const val DEFAULT_INDEX = 0
    }
}
