package app.faq.click

import android.view.View
import app.databinding.ImageTextGridBinding
import app.databinding.ImageTextGridBindingImpl
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetFaqRoku

class RokuFaqClickListener(
    private val sheet: BottomSheetFaqRoku,
    private val kind: Int
) : View.OnClickListener {

    // Toggles flip the binding value, mark it dirty and request a rebind.
    override fun onClick(v: View?) {
        // Kinds 0 and 1 delegate to the sheet, and 2 and 3 toggle the first and second sections.
        // Every other value, negative included, toggles the third.
        when (kind) {
            0 -> sheet.dismiss()
            1 -> sheet.openMessenger()
            2 -> {
                val b = sheet.binding as ImageTextGridBinding
                // A null value counts as collapsed, so the first tap sets true and the next one
                // sets false.
                val expanded = (sheet.binding as ImageTextGridBinding).firstExpanded != true
                val impl = b as ImageTextGridBindingImpl
                impl.firstExpanded = expanded
                // The bit is set under the binding's lock so that a concurrent update to
                // dirtyFlags is not lost.
                synchronized(impl) {
                    impl.dirtyFlags = impl.dirtyFlags or 4L
                }
                impl.e(34)
                impl.t()
            }
            3 -> {
                val b = sheet.binding as ImageTextGridBinding
                val expanded = (sheet.binding as ImageTextGridBinding).secondExpanded != true
                val impl = b as ImageTextGridBindingImpl
                impl.secondExpanded = expanded
                synchronized(impl) {
                    impl.dirtyFlags = impl.dirtyFlags or 2L
                }
                impl.e(35)
                impl.t()
            }
            else -> {
                val b = sheet.binding as ImageTextGridBinding
                val expanded = (sheet.binding as ImageTextGridBinding).thirdExpanded != true
                val impl = b as ImageTextGridBindingImpl
                impl.thirdExpanded = expanded
                synchronized(impl) {
                    impl.dirtyFlags = impl.dirtyFlags or 1L
                }
                impl.e(36)
                impl.t()
            }
        }
    }
}
