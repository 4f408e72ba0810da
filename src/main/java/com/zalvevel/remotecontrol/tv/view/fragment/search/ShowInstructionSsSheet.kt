/*
 * Callback that shows a new BottomSheetInstructionSS on the activity's support fragment manager;
 * requireActivity throws if the fragment has no activity.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetInstructionSS

class ShowInstructionSsSheet(private val fragment: ListDeviceFragment) : () -> Unit {
    override fun invoke() {
        BottomSheetInstructionSS().show(
            fragment.requireActivity().supportFragmentManager,
            BottomSheetInstructionSS().tag
        )
    }
}
