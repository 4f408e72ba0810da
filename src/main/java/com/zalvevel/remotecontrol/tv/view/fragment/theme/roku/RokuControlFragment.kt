/*
 * Roku remote screen that binds the shared Roku view model, sets up a pager of control pages that
 * cannot be swiped, and wires buttons to Roku key sends and app launches. The page shown is chosen
 * through statusControlNav on the view model rather than by the user swiping. Power checks the
 * device status first and then sends the opposite key. The channel views look up an app by the
 * title text and launch it, with the purchase and locale_tier1 preferences deciding whether a
 * rewarded ad is offered first.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.roku

import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.databinding.RokuRemoteBindingBase
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeRoku
import com.zalvevel.remotecontrol.tv.view.adapter.ControlRokuPagerAdapter
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlRokuFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.AppPreferences
import transformer.PageTransformer as ViewPagerTransformer

class RokuControlFragment :
    BaseControlRokuFragment<RokuRemoteBindingBase>(RokuRemoteBindingBase::inflate) {

    /**
     * Lazy, so the adapter is built on first use in initListeners, bound to this fragment's child
     * fragment manager and lifecycle.
     */
    private val controlPagerAdapter: ControlRokuPagerAdapter by lazy {
        ControlRokuPagerAdapter(childFragmentManager, lifecycle)
    }

    override fun initViews() {
        binding.viewModel = rokuViewModel
    }

    override fun initListeners() {
        binding.pager.apply {
            // Disable swipe on ViewPager2
            isUserInputEnabled = false

            adapter = controlPagerAdapter
            setPageTransformer(ViewPagerTransformer(11))
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Re-sets the selected position with smoothScroll false, so page changes jump
                // without an animated scroll.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.pager.setCurrentItem(position, false)
                }
            })
        }
    }

    override fun initData2() {

    }

    override fun initObservers() {

        }

    override fun initAdapters() {
        // The two switch items pick the pager page through statusControlNav, which the binding
        // reads (0: the nav page with the volume keys, 1: the touchpad).
        binding.volumeBinding.root.setOnClickListener {
            rokuViewModel.statusControlNav.set(0)
        }

        binding.navigationBinding.root.setOnClickListener {
            rokuViewModel.statusControlNav.set(1)
        }

        binding.menuButton.setOnClickListener {
            // togglePower is suspend, so it runs in lifecycleScope and is cancelled if the
            // fragment's lifecycle is destroyed first.
            lifecycleScope.launch {
                togglePower()
            }
        }

        binding.playButton.setOnClickListener {
            // backKeyAction returns a non-null lambda, so the let block always runs it.
            backKeyAction()
                ?.let { it() }
        }

        // Home: no other Roku view sends it.
        binding.stopButton.setOnClickListener {
            sendKey(KeyCodeRoku.Home, false, true)
        }

        binding.iconView.setOnClickListener {
            // The channel name is the trimmed title text, and the thumbnail and logo views do the
            // same lookup.
            openChannel(binding.titleText.text.trim().toString())
                ?.let { it() }
        }

        binding.thumbnailView.setOnClickListener {
            openChannel(binding.titleText.text.trim().toString())
                ?.let { it() }
        }

        binding.logoView.setOnClickListener {
            openChannel(binding.titleText.text.trim().toString())
                ?.let { it() }
        }

        // Empty listeners make these views clickable, so taps on them are consumed rather than
        // reaching views beneath.
        binding.rootLayout.setOnClickListener { }

        binding.footerView.setOnClickListener { }

        binding.overlayView.setOnClickListener { }
    }

    // ════════════════════ KEY ACTIONS ════════════════════
    private suspend fun togglePower() {
        // With no device, an empty ip is passed to the status check.
        val ip = rokuViewModel.device?.ip ?: ""

        // A running device gets PowerOff and any other result gets PowerOn; the middle argument
        // comes from locale_tier1, which defaults to false.
        if (RokuViewModel.checkRokuStatus(ip)) {
            sendKey(KeyCodeRoku.PowerOff, AppPreferences.get(false, "locale_tier1"), true)
        } else {
            sendKey(KeyCodeRoku.PowerOn, AppPreferences.get(false, "locale_tier1"), true)
        }
    }


    private fun backKeyAction(): (() -> Unit)? {
        return {
            sendKey(KeyCodeRoku.Back, false, true)
        }
    }

    private fun openChannel(appName: String): (() -> Unit)? {
        return {
            // The app lookup runs on the IO dispatcher, and the code moves to Main before any ad
            // UI is shown.
            lifecycleScope.launch(Dispatchers.IO) {
                val app = rokuViewModel.getApp(TypeDevices.ROKU, appName)
                // If no app matches the name or it has no appId, nothing is launched.
                app?.appId?.let { appId ->
                    if (AppPreferences.get(false, "is_purchase")) {
                        rokuViewModel.launchApp(appId)
                    } else {
                        withContext(Dispatchers.Main) {
                            if (AppPreferences.get(false, "locale_tier1")) {
                                rokuViewModel.launchApp(appId)
                            } else {
                                // The callback uses launchAppDirect only when the ad was shown,
                                // and launchApp otherwise.
                                showRewardedAdOrPay { isAdShown ->
                                    if (isAdShown) {
                                        rokuViewModel.launchAppDirect(appId)
                                    } else {
                                        rokuViewModel.launchApp(appId)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
