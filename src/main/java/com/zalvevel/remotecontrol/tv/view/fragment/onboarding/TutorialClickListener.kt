/*
 * Handles clicks for two onboarding fragments, with the action chosen by the type given at
 * construction. Type 0 connects to the device selected in DeviceTutorialFragment's view model and
 * logs a tap event. Any other type opens a ModeDialog on Tutorial3Fragment, or navigates to
 * dialogFragment when that fragment has no activity or is not added.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.bus.Rating
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.utils.ConnectEvent

class TutorialClickListener(private val fragment: BaseFragment<*>, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The type must match the fragment's class: 0 needs a DeviceTutorialFragment and any other
        // value needs a Tutorial3Fragment, otherwise the cast throws ClassCastException.
        when (type) {
            0 -> {
                val localFragment = (fragment as DeviceTutorialFragment)
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
                // fragment is destroyed. The event is logged only after connectDevice returns, and
                // with the same device.
                localFragment.lifecycleScope.launch {
                    val deviceChoose = localFragment.deviceViewModel.getDeviceSelect()
                    DeviceTutorialFragment.connectDevice(localFragment, deviceChoose)
                    AnalyticsLogger.logConnectEvent(ConnectEvent.TAP_DEVICE, deviceChoose)
                }

            }

            else -> {
                val localFragment = (fragment as Tutorial3Fragment)
                if (localFragment.activity == null || !localFragment.isAdded) {
                    (localFragment).findNavController().navigate(R.id.dialogFragment, Bundle())
                } else {
                    ModeDialog(
                        localFragment.requireContext(),
                        Rating(TypeShowIAP.SETTINGS, isShow = true),
                        Tutorial3ListenerCallback(localFragment),
                    ).show()
                }

            }
        }
    }
}
