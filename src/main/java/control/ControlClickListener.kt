package control

import android.view.View
import com.zalvevel.remotecontrol.tv.view.fragment.theme.sony.MainSonyFragment
import prefs.AppPreferences

/**
 * The Sony remote's mode cards and mic button, in the shape of the other brands' card listeners:
 * index 0, 1 and 2 pick control page 0, 1 and 2 (statusControlNavSony, which the binding turns the
 * pager with); for pages 0 and 1 the main tab one above is selected as well unless "locale_tier1"
 * is set. Any other index opens the keyboard.
 */
class ControlClickListener(
    private val fragment: MainSonyFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (index !in 0..2) {
            fragment.showKeyBoardAndroid()
            return
        }
        fragment.viewModel.statusControlNavSony.set(index)
        if (index < 2 && !AppPreferences.get(false, "locale_tier1")) {
            fragment.deviceViewModel.setStatusPage(index + 1)
        }
    }
}
