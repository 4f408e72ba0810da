/*
 * Handles taps inside a FAQ bottom sheet, where the kind given at construction fixes the one
 * action each listener instance performs. Kinds 0 and 1 call the sheet's dismiss and
 * openMessenger. Kinds 2, 3 and every other value each flip one Boolean on the sheet's binding,
 * set that value's dirty bit under the binding's lock, notify the change and run
 * executePendingBindings so the view updates within the same tap.
 */
package app.faq.click

import android.view.View
import app.databinding.ImageTextGridBinding
import app.databinding.ScrollableInfoBinding as ImageTextGridBindingImpl
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetFaqRoku

class RokuFaqClickListener(
    private val sheet: BottomSheetFaqRoku,
    private val kind: Int
) : View.OnClickListener {

    // Toggles flip the binding value, mark it dirty and request a rebind.
    override fun onClick(v: View?) {
        // Kind is fixed per instance; any value other than 0 to 3, negatives included, lands in
        // the else branch and toggles isThird.
        when (kind) {
            0 -> sheet.dismiss()
            1 -> sheet.openMessenger()
            2 -> {
                val b = sheet.binding as ImageTextGridBinding
                // A null isFirst counts as collapsed: null != true is true, so the first tap sets
                // it to true and the next tap sets it to false.
                val expanded = (sheet.binding as ImageTextGridBinding).isFirst != true
                val impl = b as ImageTextGridBindingImpl
                impl.isFirst = expanded
                synchronized(impl) {
                    impl.mDirtyFlags = impl.mDirtyFlags or 4L
                }
                impl.notifyPropertyChanged(34)
                impl.executePendingBindings()
            }
            3 -> {
                val b = sheet.binding as ImageTextGridBinding
                val expanded = (sheet.binding as ImageTextGridBinding).isSecond != true
                val impl = b as ImageTextGridBindingImpl
                impl.isSecond = expanded
                synchronized(impl) {
                    impl.mDirtyFlags = impl.mDirtyFlags or 2L
                }
                impl.notifyPropertyChanged(35)
                impl.executePendingBindings()
            }
            else -> {
                val b = sheet.binding as ImageTextGridBinding
                val expanded = (sheet.binding as ImageTextGridBinding).isThird != true
                val impl = b as ImageTextGridBindingImpl
                impl.isThird = expanded
                synchronized(impl) {
                    impl.mDirtyFlags = impl.mDirtyFlags or 1L
                }
                impl.notifyPropertyChanged(36)
                impl.executePendingBindings()
            }
        }
    }
}
