/*
 * Handles taps in a tips bottom sheet, where the constructor's kind fixes what the listener does.
 * Kind 0 dismisses the sheet, and kinds 1 and 2 both call openMessenger. Kind 3 opens the
 * useful-tip sheet built from the tips sheet's deviceType. Kinds 4 through 8 and every other value
 * each open one FAQ bottom sheet through the host activity's supportFragmentManager.
 */
package app.faq.click

import android.view.View
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetFaqAndroid
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetFaqFire
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetFaqLg
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetFaqRoku
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetFaqSamSung
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetFaqSony
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetTips
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetUsefulTip

class TipsClickListener(
    private val tips: BottomSheetTips,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> tips.dismiss()
            1 -> tips.openMessenger()
            2 -> {
                tips.openMessenger()
            }

            3 -> {
                // Only this sheet receives data from the tips sheet, its deviceType; the FAQ
                // sheets below are built with no arguments.
                val dialog = BottomSheetUsefulTip(tips.deviceType)
                // requireActivity throws if the tips sheet is no longer attached to an activity,
                // and none of these show calls is wrapped in a try.
                dialog.show(tips.requireActivity().supportFragmentManager, BottomSheetUsefulTip().tag)
            }

            4 -> {
                val dialog = BottomSheetFaqRoku()
                dialog.show(tips.requireActivity().supportFragmentManager, BottomSheetFaqRoku().tag)
            }

            5 -> {
                val dialog = BottomSheetFaqSamSung()
                dialog.show(tips.requireActivity().supportFragmentManager, BottomSheetFaqSamSung().tag)
            }

            6 -> {
                val dialog = BottomSheetFaqSony()
                dialog.show(tips.requireActivity().supportFragmentManager, BottomSheetFaqSony().tag)
            }

            7 -> {
                val dialog = BottomSheetFaqLg()
                dialog.show(tips.requireActivity().supportFragmentManager, BottomSheetFaqLg().tag)
            }

            8 -> {
                val dialog = BottomSheetFaqFire()
                dialog.show(tips.requireActivity().supportFragmentManager, BottomSheetFaqFire().tag)
            }

            else -> {
                val dialog = BottomSheetFaqAndroid()
                dialog.show(tips.requireActivity().supportFragmentManager, BottomSheetFaqAndroid().tag)
            }
        }
    }
}
