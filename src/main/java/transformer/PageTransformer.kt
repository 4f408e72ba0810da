package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The page change of the app's pagers (home, main and the remote pagers that switch pages from
 * code): the page fades out as it moves off. kind tells the pagers apart; they share the effect.
 */
class PageTransformer(private val kind: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = if (abs(position) >= 1f) 0f else 1f - abs(position)
    }
}
