/*
 * Cancels a pending code entry in the way that suits the device's type, logs a CANCEL pin status
 * for that device, and dismisses the dialog.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import app.analytics.AnalyticsLogger
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.StatusPin
import kotlinx.coroutines.launch

class InputCodeClickListener(private val owner: InputCodeDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        // ANDROID_TV and SONY share one suspend cancel, VIZIO and VIDAA call their view models
        // directly, and every other type goes to handleOtherCancel.
        when (owner.args.device.typeDevices) {
            TypeDevices.ANDROID_TV, TypeDevices.SONY -> {
                owner.lifecycleScope.launch { owner.handleAndroidCancel() }
            }

            TypeDevices.VIZIO -> owner.vizioViewModelHolder.value.cancelPairing(owner.args.device)
            TypeDevices.VIDAA -> owner.connectViewModelHolder.value.closeAuthenticationCode()
            else -> {
                owner.lifecycleScope.launch { owner.handleOtherCancel() }
            }
        }
        AnalyticsLogger.logEnterCode(StatusPin.CANCEL, owner.args.device)
        owner.dismiss()
    }
}
