package clicks

import android.view.View
import com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv.MainFireTvFragment
import prefs.AppPreferences

/**
 * The Fire TV remote's two mode cards: index picks the control page (the binding turns the pager
 * with focusIndex). Outside "locale_tier1" the main tab one above the index is selected as well,
 * as on the other brands' mode cards.
 */
class FireClickListener(
    private val fragment: MainFireTvFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.focusIndex.set(index)
        if (!AppPreferences.get(false, "locale_tier1")) {
            fragment.deviceViewModel.setStatusPage(index + 1)
        }
    }
}
