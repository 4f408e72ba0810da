/*
 * Handles clicks on the Vidaa main menu by setting the view model's status to the item's action
 * code and sometimes also changing the device page.
 */
package ui.vidaa.click

import android.view.View
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.MainVidaaFragment
import prefs.AppPreferences

class VidaaMenuClickListener(val fragment: MainVidaaFragment, val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.getViewModel().status.set(0)
                // The device page changes only when the locale_tier1 preference reads false.
                // Action 0 maps to page 1 and action 1 maps to page 2.
                if (!(AppPreferences.get(false, "locale_tier1") as Boolean)) {
                    fragment.deviceViewModel.setStatusPage(1)
                }
            }

            1 -> {
                fragment.getViewModel().status.set(1)
                if (!(AppPreferences.get(false, "locale_tier1") as Boolean)) {
                    fragment.deviceViewModel.setStatusPage(2)
                }
            }

            2 -> {
                fragment.getViewModel().status.set(2)
            }

            else -> fragment.showNotSupported()
        }
    }
}
