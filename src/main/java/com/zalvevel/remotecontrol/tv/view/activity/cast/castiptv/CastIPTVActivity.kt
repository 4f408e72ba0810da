/*
 * Shows the Cast IPTV screen, whose layout and base behaviour come from CastIPTVBaseActivity.
 * Purchase state from both the cast view model and the LG view model is passed to showIap, so an
 * update from either one shows the in-app purchase type. Each resume re-reads the stored device
 * and asks the Android view model to reconnect only for Android TV and Sony devices.
 */
package com.zalvevel.remotecontrol.tv.view.activity.cast.castiptv

import androidx.activity.viewModels
import app.analytics.AnalyticsLogger
import cast.CastIPTVBaseActivity
import app.databinding.AbstractBinding
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.UserFeature
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel
import prefs.AppPreferences

class CastIPTVActivity :
    CastIPTVBaseActivity<AbstractBinding>(
        AbstractBinding::inflate
    ) {

    private val castViewModel: CastViewModel by viewModels()
    private val lgViewModel: LgViewModel by viewModels()
    private val androidViewModel: AndroidViewModel by viewModels()

    override fun initViews() {}

    override fun listenLiveData() {
        // Both observers pass on only the typeIAP field and are tied to this activity's lifecycle,
        // so they stop delivering once it is destroyed.
        castViewModel.getPurchaseLive().observe(this) { iapType ->
            showIap(iapType.typeIAP)
        }

        lgViewModel.getPurchaseLive().observe(this) { iapType ->
            showIap(iapType.typeIAP)
        }
    }

    override fun initEvents() {}

    fun handleBackPress() {
        onBackPressed()
    }

    override fun initData() {
        // Logged each time initData runs.
        AnalyticsLogger.logUserFeature(UserFeature.CAST_IP_TV)
    }

    override fun onResume() {
        super.onResume()

        // When no device is stored this is null, which falls to the else branch and skips
        // reconnecting.
        val typeDevices =
            (AppPreferences.get("device") as Device?)?.typeDevices

        // Only Android TV and Sony devices go through the Android connection
        when (typeDevices) {
            TypeDevices.ANDROID_TV,
            TypeDevices.SONY -> androidViewModel.updateStateAndConnect()

            else -> {}
        }
    }
}
