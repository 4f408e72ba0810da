package irsetup

import android.view.View
import com.zalvevel.remotecontrol.tv.view.fragment.ir.SelectWifiOrIRFragment

/**
 * Clicks of the Wi-Fi or IR chooser: kind 0 picks Wi-Fi (the top option, picked at start), 1 picks
 * IR (the bottom option); any other kind closes the activity, as system back does there. The OK
 * button's FragmentClickListener reads the pick from secondaryVisible.
 */
class WifiOptionClickListener(
    private val fragment: SelectWifiOrIRFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.binding.run {
                setSecondaryVisible(true)
                setPrimaryVisible(false)
            }
            1 -> fragment.binding.run {
                setSecondaryVisible(false)
                setPrimaryVisible(true)
            }
            else -> fragment.requireActivity().finish()
        }
    }
}
