/*
 * Hosts media casting in a navigation host fragment and picks the cast path from the device saved
 * under "device" in AppPreferences. On startup it starts the cast view model's upload server for
 * every device type except Samsung, VIDAA and LG. On every resume it asks the Android view model
 * to refresh state and reconnect, but only for Android TV and Sony. Purchase prompts from both the
 * cast and LG view models go to showIap.
 */
package com.zalvevel.remotecontrol.tv.view.activity.cast.cast_media

import prefs.AppPreferences
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.cast2.CastMediaBaseActivity
import com.zalvevel.remotecontrol.tv.R
import app.databinding.BindingBase
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel

class CastMediaActivity : CastMediaBaseActivity<BindingBase>({ i, v, a ->
    BindingBase.inflate(i, v, a)
}) {
    private val castViewModel: CastViewModel by viewModels()
    private val lgViewModel: LgViewModel by viewModels()
    private val androidViewModel: AndroidViewModel by viewModels()

    override fun initData() {
    }

    override fun initViews() {
        (supportFragmentManager.findFragmentById(R.id.nav_cast_host_fragment) as NavHostFragment).navController
        // The stored value is cast as a nullable Device, so a missing entry gives null. A null
        // device has a null type, which falls to the else branch and still starts the upload
        // server.
        val device: Device? = (AppPreferences.get("device") as Device?)
        // Samsung, VIDAA and LG devices are cast without the generic cast session
        when (device?.typeDevices) {
            TypeDevices.SAMSUNG, TypeDevices.VIDAA, TypeDevices.LG -> {}
            else -> castViewModel.startUploadServer()
        }
    }

    override fun listenLiveData() {
        // Both view models route purchase prompts to the same showIap call.
        castViewModel.getPurchaseLive().observe(this) {
            showIap(it.typeIAP)
        }
        lgViewModel.getPurchaseLive().observe(this) {
            showIap(it.typeIAP)
        }
    }

    override fun initEvents() {
    }

    fun onBack() {
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // The device is read again on each resume rather than reused from initViews, so a device
        // stored while the activity was hidden is picked up. Null and all other types do nothing
        // here.
        when (((AppPreferences.get("device") as Device?))?.typeDevices) {
            TypeDevices.ANDROID_TV, TypeDevices.SONY -> androidViewModel.updateStateAndConnect()
            else -> {}
        }
    }
}
