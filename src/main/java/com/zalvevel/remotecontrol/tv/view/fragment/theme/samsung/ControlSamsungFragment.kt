/*
 * Binds the Samsung-themed remote layout to the shared view-model and sets the binding's enabled
 * flag from the stored purchase preference on each resume. It also attaches a click listener to
 * every button in the layout and its included sub-layout, and each listener carries an integer
 * index.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import app.databinding.AbstractSamSungBinding

import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlSamSungFragment

import app.ui.click.ClickDispatcher

import prefs.AppPreferences

/**
 * The binding type and its inflate function are passed to the base class; binding and
 * samSungViewModel are inherited from it.
 */
class ControlSamsungFragment :
    BaseControlSamSungFragment<AbstractSamSungBinding>(AbstractSamSungBinding::inflate) {
    override fun initViews() {
        binding.viewModel = samSungViewModel
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a changed preference is picked up when the screen returns.
        // With no stored value the default false gives enabled = true. The cast expects the stored
        // value to be a Boolean.
        binding.enabled = !(AppPreferences.get(false, "is_purchase") as Boolean)
    }

    override fun initListeners() {
    }

    override fun initObservers() {
    }

    override fun initData2() {
    }

    override fun listener() {
        // Each listener receives this fragment and an index. The indices do not follow the button
        // names (circleButton6 gets 14, circleButton7 gets 1), so match buttons by the index
        // passed here rather than by view name.
        binding.rootView.setOnClickListener(ControlSamsungClickListener(this, 0))
        binding.circleButton6.setOnClickListener(ControlSamsungClickListener(this, 14))
        binding.circleButton11.setOnClickListener(ControlSamsungClickListener(this, 15))
        binding.circleButton7.setOnClickListener(ControlSamsungClickListener(this, 1))
        binding.circleButton8.setOnClickListener(ControlSamsungClickListener(this, 2))
        binding.circleButton3.setOnClickListener(ControlSamsungClickListener(this, 3))
        binding.circleButton2.setOnClickListener(ControlSamsungClickListener(this, 4))
        binding.circleButton9.setOnClickListener(ControlSamsungClickListener(this, 5))
        binding.circleButton1.setOnClickListener(ControlSamsungClickListener(this, 6))
        binding.circleButton4.setOnClickListener(ControlSamsungClickListener(this, 7))
        binding.circleButton5.setOnClickListener(ControlSamsungClickListener(this, 8))
        binding.circleButton10.setOnClickListener(ControlSamsungClickListener(this, 9))
        // circleButton0 alone uses ClickDispatcher, so its 6 is interpreted by that class and not
        // by ControlSamsungClickListener.
        binding.circleButton0.setOnClickListener(ClickDispatcher(this, 6))

        // The four included-layout buttons take indices 10 to 13 in order.
        binding.includedLayout.primaryButton.setOnClickListener(ControlSamsungClickListener(this, 10))
        binding.includedLayout.secondaryButton.setOnClickListener(ControlSamsungClickListener(this, 11))
        binding.includedLayout.tertiaryButton.setOnClickListener(ControlSamsungClickListener(this, 12))
        binding.includedLayout.quaternaryButton.setOnClickListener(ControlSamsungClickListener(this, 13))
    }
}
