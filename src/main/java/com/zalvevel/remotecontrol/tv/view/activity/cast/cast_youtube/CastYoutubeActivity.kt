/*
 * Hosts YouTube casting under its own theme, records use of the cast-YouTube feature for
 * analytics, and collects purchase prompts from three view models. The binding comes from a
 * layout-inflater lambda passed to BaseActivity along with the value 1. On each resume it reads
 * the saved device and, only for Android TV and Sony types, asks the Android view model to refresh
 * its state and connect. Views and events need no setup.
 */
package com.zalvevel.remotecontrol.tv.view.activity.cast.cast_youtube

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.analytics.AnalyticsLogger
import base.BaseActivity
import com.zalvevel.remotecontrol.tv.R
import app.databinding.BaseViewBinding
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.UserFeature
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastYoutubeViewMode
import prefs.AppPreferences

class CastYoutubeActivity :
    BaseActivity<BaseViewBinding>(
        { inflater: LayoutInflater ->
            BaseViewBinding.inflate(inflater)
        },
        1
    ) {
    private val youtubeViewModel: CastYoutubeViewMode by viewModels()
    private val castViewModel: CastViewModel by viewModels()
    private val lgViewModel: LgViewModel by viewModels()
    private val androidViewModel: AndroidViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_AppTheme_Main_Cast_Youtube)
    }

    override fun initData() {
        // The feature is logged in initData, so it is recorded whenever the base class runs that
        // setup step rather than on each resume.
        AnalyticsLogger.logUserFeature(UserFeature.CAST_YOUTUBE)
    }

    override fun initViews() {}

    override fun listenLiveData() {

        // Each of the three view models can raise a purchase prompt, and all go through one
        // showIap path.
        castViewModel.getPurchaseLive().observe(this) {
            showIap(it.typeIAP)
        }
        lgViewModel.getPurchaseLive().observe(this) {
            showIap(it.typeIAP)
        }
        youtubeViewModel.getPurchaseLive().observe(this) {
            showIap(it.typeIAP)
        }
    }

    override fun initEvents() {
    }

    fun onBack() {
        this.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // The preference is read on every resume, so a device chosen while this screen was in the
        // background takes effect. A missing entry gives a null type, which lands in the empty
        // else branch, so no connection is attempted.
        when (((AppPreferences.get("device") as Device?))?.typeDevices) {
            TypeDevices.ANDROID_TV, TypeDevices.SONY -> androidViewModel.updateStateAndConnect()
            else -> {}
        }
    }
}
