/*
 * Handles clicks for RateAppFragment by kind. Kind RATE opens a ModeDialog with a Rating for
 * TypeShowIAP.SETTINGS, and RateAppAction handles the answer. Every other kind runs showAdsThen
 * with RateAppDismissAction.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import android.view.View
import com.zalvevel.remotecontrol.tv.bus.Rating
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog

class RateAppClickListener(private val fragment: RateAppFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {


        when (kind) {
            RATE -> {
            val f = fragment
            ModeDialog(
                f.requireContext(),
                Rating(
                    TypeShowIAP.SETTINGS, true
                ),
                RateAppAction(f)
            ).show()
        }
            else -> {
            val f = fragment
            f.showAdsThen(RateAppDismissAction(f))
        }
        }
    }

    companion object {
        /**
         * Only 0 picks the dialog, and any other kind value takes the ad-then-dismiss path.
         */
        private const val RATE = 0
    }
}
