/*
 * After ten seconds, shows a TwoButtonDialog that opens the instruction sheet, but only if the
 * state was DisconnectedState.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import com.zalvevel.remotecontrol.tv.view.dialog.TwoButtonDialog
import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV
import kotlinx.coroutines.delay
import net.elvilio.state.DisconnectedState

private suspend fun ListDeviceFragment.showInstructionSsAfterDelay(tv: StateConnectTV) {
    delay(10000L)
    // The state checked here is the argument passed in, not a value read again after the delay.
    if (tv == DisconnectedState) {
        val context = requireContext()
        TwoButtonDialog(0, ShowInstructionSsSheet(this), context).show()
    }
}
