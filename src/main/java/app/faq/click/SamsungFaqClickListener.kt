/*
 * Handles taps inside a FAQ bottom sheet, where the kind given at construction picks one fixed
 * action per listener. Kinds 0 and 2 open a fixed web address with an ACTION_VIEW intent, kind 3
 * dismisses the sheet and kind 4 calls openMessenger. The remaining kinds each toggle one of seven
 * expanded flags on the sheet's binding. Each toggle writes the new value, ORs that flag's own bit
 * into dirtyFlags under the binding's lock, calls notifyPropertyChanged and then
 * executePendingBindings so the change shows at once.
 */
package app.faq.click

import android.content.Intent
import android.net.Uri
import android.view.View
import app.databinding.BottomSheetFaqSsBinding
import app.databinding.ControlPanelBinding as BottomSheetFaqSsBindingImpl
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetFaqSamSung

class SamsungFaqClickListener(
    private val sheet: BottomSheetFaqSamSung,
    private val kind: Int
) : View.OnClickListener {

    // Toggles flip the binding value, mark it dirty and request a rebind.
    override fun onClick(v: View?) {
        // The mapping from kind to flag is not sequential: 1 drives seventhExpanded, 5 to 9 drive
        // firstExpanded through fifthExpanded, and any other value, such as 10 or a negative,
        // drives sixthExpanded.
        when (kind) {
            0 -> {
                // requireContext sits outside the try, so a sheet with no attached context throws
                // here instead of being ignored; inside the try, a failure such as no app being
                // able to view the address is swallowed and the tap does nothing.
                val ctx = sheet.requireContext()
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://www.youtube.com/watch?v=ZGsR_5fr44o")
                    ctx.startActivity(intent)
                } catch (ignored: Exception) { }
            }

            1 -> {
                val b = sheet.binding as BottomSheetFaqSsBinding
                // seventhExpanded uses bit 0x20; each flag has its own bit (1, 2, 4, 8, 0x10,
                // 0x20, 0x40), so ORing one in leaves bits already pending for other flags
                // untouched.
                val expanded = (sheet.binding as BottomSheetFaqSsBinding).seventhExpanded != true
                val impl = b as BottomSheetFaqSsBindingImpl
                impl.seventhExpanded = expanded
                synchronized(impl) {
                    impl.dirtyFlags = impl.dirtyFlags or 0x20L
                }
                impl.notifyPropertyChanged(40)
                impl.executePendingBindings()
            }

            // Same handling as kind 0, but with a different fixed address.
            2 -> {
                val ctx = sheet.requireContext()
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://www.youtube.com/shorts/hzxMWmwH0_c")
                    ctx.startActivity(intent)
                } catch (ignored: Exception) { }
            }

            3 -> sheet.dismiss()
            4 -> sheet.openMessenger()

            5 -> {
                val b = sheet.binding as BottomSheetFaqSsBinding
                // Worked case: a null firstExpanded gives expanded true (null != true), and if
                // dirtyFlags was 0x10 it becomes 0x12 after the OR below.
                val expanded = (sheet.binding as BottomSheetFaqSsBinding).firstExpanded != true
                val impl = b as BottomSheetFaqSsBindingImpl
                impl.firstExpanded = expanded
                // The OR runs inside synchronized(impl), so it is serialized with any other code
                // that locks the same binding object.
                synchronized(impl) {
                    impl.dirtyFlags = impl.dirtyFlags or 2L
                }
                impl.notifyPropertyChanged(34)
                impl.executePendingBindings()
            }

            6 -> {
                val b = sheet.binding as BottomSheetFaqSsBinding
                val expanded = (sheet.binding as BottomSheetFaqSsBinding).secondExpanded != true
                val impl = b as BottomSheetFaqSsBindingImpl
                impl.secondExpanded = expanded
                synchronized(impl) {
                    impl.dirtyFlags = impl.dirtyFlags or 1L
                }
                impl.notifyPropertyChanged(35)
                impl.executePendingBindings()
            }

            7 -> {
                val b = sheet.binding as BottomSheetFaqSsBinding
                val expanded = (sheet.binding as BottomSheetFaqSsBinding).thirdExpanded != true
                val impl = b as BottomSheetFaqSsBindingImpl
                impl.thirdExpanded = expanded
                synchronized(impl) {
                    impl.dirtyFlags = impl.dirtyFlags or 0x10L
                }
                impl.notifyPropertyChanged(36)
                impl.executePendingBindings()
            }

            8 -> {
                val b = sheet.binding as BottomSheetFaqSsBinding
                val expanded = (sheet.binding as BottomSheetFaqSsBinding).fourthExpanded != true
                val impl = b as BottomSheetFaqSsBindingImpl
                impl.fourthExpanded = expanded
                synchronized(impl) {
                    impl.dirtyFlags = impl.dirtyFlags or 4L
                }
                impl.notifyPropertyChanged(37)
                impl.executePendingBindings()
            }

            9 -> {
                val b = sheet.binding as BottomSheetFaqSsBinding
                val expanded = (sheet.binding as BottomSheetFaqSsBinding).fifthExpanded != true
                val impl = b as BottomSheetFaqSsBindingImpl
                impl.fifthExpanded = expanded
                synchronized(impl) {
                    impl.dirtyFlags = impl.dirtyFlags or 8L
                }
                impl.notifyPropertyChanged(38)
                impl.executePendingBindings()
            }

            else -> {
                val b = sheet.binding as BottomSheetFaqSsBinding
                val expanded = (sheet.binding as BottomSheetFaqSsBinding).sixthExpanded != true
                val impl = b as BottomSheetFaqSsBindingImpl
                impl.sixthExpanded = expanded
                synchronized(impl) {
                    impl.dirtyFlags = impl.dirtyFlags or 0x40L
                }
                impl.notifyPropertyChanged(39)
                impl.executePendingBindings()
            }
        }
    }
}
