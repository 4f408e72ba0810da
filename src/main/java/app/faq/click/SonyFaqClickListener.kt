/*
 * Handles taps inside a FAQ bottom sheet; the kind set at construction picks a single action for
 * the listener instance. Kinds 0 and 1 dismiss the sheet or call openMessenger. Every other kind
 * toggles one of five expanded flags on the sheet's MediaDetailBinding2: it writes the negated
 * value, ORs that flag's bit into dirtyFlags under the binding's lock, notifies the change and
 * runs executePendingBindings.
 */
package app.faq.click

import android.view.View
import app.databinding.MediaDetailBinding2
import app.databinding.MediaDetailBinding2 as MediaDetailBinding2Impl
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetFaqSony

class SonyFaqClickListener(
    private val sheet: BottomSheetFaqSony,
    private val kind: Int
) : View.OnClickListener {

    // Toggles flip the binding value, mark it dirty and request a rebind.
    override fun onClick(v: View?) {
        // Any kind outside 0 to 5, negatives included, falls to the else branch and toggles
        // fifthExpanded.
        when (kind) {
            0 -> sheet.dismiss()
            1 -> sheet.openMessenger()
            2 -> {
                val b = sheet.binding as MediaDetailBinding2
                // Bits here do not follow the flag order: firstExpanded uses 0x10, second 8, third
                // 4, fourth 1 and fifth 2, and each flag must keep a bit no other flag uses.
                val expanded = (sheet.binding as MediaDetailBinding2).firstExpanded != true
                val impl = b as MediaDetailBinding2Impl
                impl.firstExpanded = expanded
                synchronized(impl) {
                    impl.dirtyFlags = impl.dirtyFlags or 0x10L
                }
                impl.notifyPropertyChanged(34)
                impl.executePendingBindings()
            }
            3 -> {
                val b = sheet.binding as MediaDetailBinding2
                val expanded = (sheet.binding as MediaDetailBinding2).secondExpanded != true
                val impl = b as MediaDetailBinding2Impl
                impl.secondExpanded = expanded
                synchronized(impl) {
                    impl.dirtyFlags = impl.dirtyFlags or 8L
                }
                impl.notifyPropertyChanged(35)
                impl.executePendingBindings()
            }
            4 -> {
                val b = sheet.binding as MediaDetailBinding2
                val expanded = (sheet.binding as MediaDetailBinding2).thirdExpanded != true
                val impl = b as MediaDetailBinding2Impl
                impl.thirdExpanded = expanded
                synchronized(impl) {
                    impl.dirtyFlags = impl.dirtyFlags or 4L
                }
                impl.notifyPropertyChanged(36)
                impl.executePendingBindings()
            }
            // Kind 5 goes through toggleOption, which repeats the inline pattern for
            // fourthExpanded with bit 1 and notify id 37.
            5 -> toggleOption(v)
            else -> {
                val b = sheet.binding as MediaDetailBinding2
                val expanded = (sheet.binding as MediaDetailBinding2).fifthExpanded != true
                val impl = b as MediaDetailBinding2Impl
                impl.fifthExpanded = expanded
                synchronized(impl) {
                    impl.dirtyFlags = impl.dirtyFlags or 2L
                }
                impl.notifyPropertyChanged(38)
                impl.executePendingBindings()
            }
        }
    }

    /**
     * The v argument is not read; the method works only on the sheet's binding.
     */
    private fun toggleOption(v: View?) {
        val b = sheet.binding as MediaDetailBinding2
        val expanded = (sheet.binding as MediaDetailBinding2).fourthExpanded != true
        val impl = b as MediaDetailBinding2Impl
        impl.fourthExpanded = expanded
        synchronized(impl) {
            impl.dirtyFlags = impl.dirtyFlags or 1L
        }
        impl.notifyPropertyChanged(37)
        impl.executePendingBindings()
    }
}
