package listener

import android.view.View
import com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew.RateFragment

/** Clicks of the rate screen; index 5 is its skip button, which leaves the way a rating does. */
class ClickListener(
    private val fragment: RateFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            5 -> fragment.navigateAfterRating()
        }
    }
}
