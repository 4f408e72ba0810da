/*
 * Remote-control screen for Android TV using the ControlSamsungBinding layout. The binding gets
 * the fragment and view model, and the circle control, volume-up and mute buttons get listeners
 * built from this fragment. On every resume, binding.isEnabled is set from the purchase flag. The
 * listener, data and live-data hooks are left empty.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.android

import app.databinding.ControlSamsungBinding
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.AndroidCircleButtonListener
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlAndroidFragment
import app.ui.click.ControlClickListener
import prefs.AppPreferences

class ControlAndroidFragment
    : BaseControlAndroidFragment<ControlSamsungBinding>(ControlSamsungBinding::inflate) {

    override fun onResume() {
        super.onResume()

        // Re-read on each resume, so a purchase made while away applies on return; true only while
        // is_purchase is false.
        val shouldShowNativeAds = !AppPreferences.get(false, "is_purchase")
        binding.isEnabled = shouldShowNativeAds
    }

    override fun initViews() {
        binding.fragment = this@ControlAndroidFragment
        binding.viewModel = viewModel

    }

    override fun initListeners() {
    }

    override fun initData2() {
    }

    override fun listenLiveData() {
    }

    override fun initAdapters() {
        with(binding) {
            bigControlAndroid.apply {
                setControlListener(AndroidCircleButtonListener(this@ControlAndroidFragment))
            }
            volumeUpButton.setOnClickListener(ControlClickListener(this@ControlAndroidFragment, 0))
            muteButton.setOnClickListener(ControlClickListener(this@ControlAndroidFragment, 1))
        }
    }

}
