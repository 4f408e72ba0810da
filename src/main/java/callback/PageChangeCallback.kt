package callback

import androidx.viewpager2.widget.ViewPager2
import com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv.MainFireTvFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgControlFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.MainSamsungFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.sony.MainSonyFragment

/**
 * Page changes of a remote screen's control pager (swiping is off there, so pages change only
 * from code): the selected page is shown at once, without the scroll animation. The index picks
 * the screen the owner must be: 5 Fire TV, 7 Samsung, 8 Sony, any other LG.
 */
class PageChangeCallback(
    private val owner: Any,
    private val index: Int
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val pager = when (index) {
            5 -> (owner as MainFireTvFragment).binding.pager
            7 -> (owner as MainSamsungFragment).binding.pager
            8 -> (owner as MainSonyFragment).binding.pager
            else -> (owner as LgControlFragment).binding.pager
        }
        pager.setCurrentItem(position, false)
    }
}
