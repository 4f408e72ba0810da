package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import android.util.Log
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Callback for the result of the connect dialog.
 *
 * When the result is true, a coroutine continues the connection setup in the fragment's
 * lifecycle scope. Otherwise the device name is handed to the view model.
 */
internal class InitDialogConnectLambda(
    private val fragment: DeviceTutorialFragment
) : (Boolean) -> Unit {
    /**
     * Handles the connect dialog result and logs it.
     *
     * @param it The result reported by the connect dialog.
     */
    override fun invoke(it: Boolean) {
        Log.e("TAG:::", "initDialogConnect: $it")
        if (it) {
            with(fragment) {
                // The launch is tied to the fragment's lifecycle scope, so the connection setup is
                // cancelled if the fragment is destroyed first.
                lifecycleScope.launch {
                    initDialogConnectCoroutine()
                }
            }
        } else {
            with(fragment) {
                // A false result disconnects by the name of the fragment's current device.
                deviceViewModel.disconnectDeviceByName(device.name)
            }
        }
    }
}
