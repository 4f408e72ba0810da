/*
 * Opens the link string given at construction in whatever app handles ACTION_VIEW for it, on
 * behalf of a useful-tip bottom sheet.
 */
package app.faq.click

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetUsefulTip

class UsefulTipLinkClickListener(
    private val tip: BottomSheetUsefulTip,
    private val link: String,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // All three branches build the same intent from link, so kind does not change the outcome.
        // A detached sheet throws from requireContext, while failures inside the try, such as no
        // app to handle the link, are caught and ignored.
        when (kind) {
            0 -> {
                val ctx = tip.requireContext()
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(link)
                    ctx.startActivity(intent)
                } catch (ignored: Exception) { }
            }
            1 -> {
                val ctx = tip.requireContext()
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(link)
                    ctx.startActivity(intent)
                } catch (ignored: Exception) { }
            }
            else -> {
                val ctx = tip.requireContext()
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(link)
                    ctx.startActivity(intent)
                } catch (ignored: Exception) { }
            }
        }
    }
}
