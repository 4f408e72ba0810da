/*
 * Handles clicks on the Vizio main screen. The mode chooses the action: modes 0 to 2 set the view
 * model's current index, and any other mode shows the keyboard.
 */
package listener

import android.view.View
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.MainVizioFragment

class MainVizioClickListener(
    private val fragment: MainVizioFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.viewModel.currentIndex.set(0)
                // For mode 0, the status page is set to 1 only while the locale_tier1 preference
                // is false, which is also its default.
                if (!AppPreferences.get(false, "locale_tier1")) {
                    fragment.deviceViewModel.setStatusPage(1)
                }
            }
            1 -> {
                fragment.viewModel.currentIndex.set(1)
                // Follows the same rule as mode 0, with status page 2.
                if (!AppPreferences.get(false, "locale_tier1")) {
                    fragment.deviceViewModel.setStatusPage(2)
                }
            }
            2 -> fragment.viewModel.currentIndex.set(2)
            else -> fragment.showKeyboard()
        }
    }
}
