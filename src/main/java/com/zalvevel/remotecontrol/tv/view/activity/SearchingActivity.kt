/*
 * Hosts device search. initData registers the device view model's receiver for connectivity
 * changes, each device event sets result 9898, and back press stores false under "show_search"
 * before finishing. onDestroy undoes this setup and stops discovery and the client connection.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import android.app.Application
import android.content.IntentFilter
import androidx.activity.addCallback
import androidx.activity.viewModels
import app.databinding.BaseBinding
import com.zalvevel.remotecontrol.tv.viewmodel.DeviceViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.VidaaViewModel
import prefs.AppPreferences
import base.BaseActivity

class SearchingActivity : BaseActivity<BaseBinding>(BaseBinding::inflate, 1) {
    private val deviceViewModel by viewModels<DeviceViewModel>()
    private val extraViewModel by viewModels<VidaaViewModel>()

    override fun initData() {
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        // The receiver is registered on the Application context, so it must be unregistered there
        // too. onDestroy does this; without it the receiver would outlive the screen.
        deviceViewModel.getApplication<Application>().registerReceiver(deviceViewModel.networkChangeReceiver, filter)
    }

    override fun initViews() {

    }

    override fun listenLiveData() {
        deviceViewModel.eventDevice.observe(this) {
            // Setting the result does not close the screen. It only reaches the caller once the
            // activity finishes.
            setResult(9898)
        }
    }

    override fun initEvents() {
        onBackPressedDispatcher.addCallback(this) {
            AppPreferences.put(false, "show_search")
            finish()
        }
    }

    override fun onDestroy() {
        deviceViewModel.getApplication<Application>().unregisterReceiver(deviceViewModel.networkChangeReceiver)
        deviceViewModel.loadingState.set(false)
        val manager = deviceViewModel.discoveryManager
        // discoveryManager may be null. In that case listener removal and stop are skipped.
        if (manager != null) {
            manager.removeListener(deviceViewModel)
            manager.stop()
        }
        deviceViewModel.stopServiceDiscovery()
        extraViewModel.disconnectClient()
        // super.onDestroy runs last, after the view models' resources are released.
        super.onDestroy()
    }

}
