/*
 * Hosts the audio-casting screen inside a fragment container and ties it to the saved device.
 * Setup logs the feature, reads the stored "device" preference, and starts the upload server only
 * for device types other than Samsung, Vidaa and LG. Purchase events from both the cast and LG
 * view models open the payment screen, and every resume reconnects Android TV and Sony devices.
 */
package com.zalvevel.remotecontrol.tv.view.activity.cast.cast_audio

import prefs.AppPreferences
import app.databinding.AbstractFragmentBinding
import androidx.activity.viewModels
import androidx.navigation.findNavController
import com.zalvevel.remotecontrol.tv.bus.IAP
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.UserFeature
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastAudioViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel
import app.analytics.AnalyticsLogger
import base.BaseActivity

class CastAudioActivity : BaseActivity<AbstractFragmentBinding>(AbstractFragmentBinding::inflate, 0) {

    private val castViewModel: CastViewModel by viewModels()
    private val lgViewModel: LgViewModel by viewModels()
    private val castAudioViewModel: CastAudioViewModel by viewModels()
    private val androidViewModel: AndroidViewModel by viewModels()

    override fun initViews() {
        AnalyticsLogger.logUserFeature(UserFeature.CAST_AUDIO)
    }

    override fun initData() {
        // Samsung, Vidaa and LG devices are cast through their own flow
        when ((AppPreferences.get("device") as Device?)?.typeDevices) {
            TypeDevices.SAMSUNG, TypeDevices.VIDAA, TypeDevices.LG -> {

            }
            else -> {
                castViewModel.startUploadServer()
            }
        }
    }

    override fun listenLiveData() {
        castViewModel.getPurchaseLive().observe(this) { iap: IAP -> showIap(iap.typeIAP) }
        lgViewModel.getPurchaseLive().observe(this) { iap: IAP -> showIap(iap.typeIAP) }
    }

    override fun initEvents() {}

    fun navigateToHome() {
        findNavController(binding.fragmentContainer.id).navigateUp()
    }

    override fun onResume() {
        super.onResume()
        // The preference is read again on every resume, so a device switched elsewhere is picked
        // up here. A null device or any other type does nothing.
        when ((AppPreferences.get("device") as Device?)?.typeDevices) {
            TypeDevices.ANDROID_TV, TypeDevices.SONY -> androidViewModel.updateStateAndConnect()
            else -> {}
        }
    }
}
