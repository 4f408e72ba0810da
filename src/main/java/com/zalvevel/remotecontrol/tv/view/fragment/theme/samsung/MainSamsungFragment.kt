/*
 * Hosts the Samsung-style remote screen: the base fragment inflates SamsungRemoteBinding and this
 * class fills in its setup hooks. It binds the view model and sets up a pager whose pages change
 * only from code. It also wires each button to a shared listener class, with an index telling the
 * buttons apart. The action classes in this package read muted and usePowerOff from it and call
 * its sendKey, disconnect and view models.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import callback.PageChangeCallback as PageCallback
import click.ControlClickListener
import app.databinding.SamsungRemoteBinding
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.adapter.samsung.SamsungPagerAdapter
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlSamSungFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.SamsungChannelButtonListener
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.SamsungVolumeButtonListener
import prefs.AppPreferences
import transformer.PageTransformer as PagerTransformer
import ui.adapter.IndexedClickListener

class MainSamsungFragment :
    BaseControlSamSungFragment<SamsungRemoteBinding>(SamsungRemoteBinding::inflate) {

    // Mute state sent to the TV by the mute button
    var muted = false

    // Power button turns the TV off through the Connect SDK instead of on
    val usePowerOff: Boolean = true

    /**
     * Built on first access, which happens in initListeners, and then reused by this fragment
     * instance.
     */
    private val pageAdapter by lazy {
        SamsungPagerAdapter(childFragmentManager, lifecycle)
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so the flag follows a purchase made while the screen was away.
        // It is true when is_purchase is false or absent.
        binding.purchaseFlag = !(AppPreferences.get(false, "is_purchase") as Boolean)
    }

    override fun initViews() {
        binding.viewModel = samSungViewModel
    }

    override fun initListeners() {
        binding.pager.apply {
            // Swipes are off, so the pager moves only when code changes its page.
            isUserInputEnabled = false
            adapter = pageAdapter
            setPageTransformer(PagerTransformer(11))
            registerOnPageChangeCallback(PageCallback(this@MainSamsungFragment, 7))
        }
        changeIcon(binding.icVoice, true, TypeDevices.SAMSUNG)
    }

    override fun initData2() {}

    override fun initObservers() {}

    override fun listener() {
        // The index passed with this tells each listener instance which button it serves.
        // ControlClickListener and MainSamsungClickListener each count from 0 on their own.
        binding.dividerB.setOnClickListener(ControlClickListener(this, 0))
        binding.stateHolderA.root.setOnClickListener(ControlClickListener(this, 1))
        binding.stateHolderC.root.setOnClickListener(ControlClickListener(this, 2))
        binding.stateHolderB.root.setOnClickListener(ControlClickListener(this, 3))
        binding.homeButton.setOnClickListener(MainSamsungClickListener(this, 0))
        binding.volumeUpButton.setOnClickListener(MainSamsungClickListener(this, 1))
        binding.volumeDownButton.setOnClickListener(MainSamsungClickListener(this, 2))
        binding.backButton.setOnClickListener(MainSamsungClickListener(this, 3))
        binding.powerButton.setOnClickListener(MainSamsungClickListener(this, 4))
        binding.logoView.setOnClickListener(MainSamsungClickListener(this, 5))
        // The ellipse volume and channel rockers get their own listener objects rather than
        // indexed clicks.
        binding.btnVolSS.setEllipseButtonListener(SamsungVolumeButtonListener(this))
        binding.btnChSS.setEllipseButtonListener(SamsungChannelButtonListener(this))
        binding.dividerC.setOnClickListener(IndexedClickListener(1))
    }
}
