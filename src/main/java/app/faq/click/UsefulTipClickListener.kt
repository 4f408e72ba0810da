package app.faq.click

import android.view.View
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetUsefulTip

class UsefulTipClickListener(
    private val tip: BottomSheetUsefulTip,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Only 0 dismisses the sheet; every other kind opens the messenger.
        when (kind) {
            0 -> tip.dismiss()
            else -> tip.openMessenger()
        }
    }
}
