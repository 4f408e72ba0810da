package click

import android.view.View
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.MainSamsungFragment
import prefs.AppPreferences

/**
 * The Samsung remote's mode cards: index 1, 2 and 3 (stateHolderA, C and B) pick control page 0, 1
 * and 2, the order in which the binding enables the cards. For the first two pages the main tab one
 * above the page is selected as well, unless "locale_tier1" is set, as on the other brands' cards.
 * Index 0 (the divider under the cards) only takes the tap.
 */
class ControlClickListener(
    private val fragment: MainSamsungFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (index !in 1..3) return
        val page = index - 1
        fragment.samSungViewModel.number.set(page)
        if (page < 2 && !AppPreferences.get(false, "locale_tier1")) {
            fragment.deviceViewModel.setStatusPage(page + 1)
        }
    }
}
