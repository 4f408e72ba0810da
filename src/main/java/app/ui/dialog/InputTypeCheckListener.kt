/*
 * Reacts to a radio selection in the input bottom sheet by enabling its title view at full
 * opacity, whichever button was checked.
 */
package app.ui.dialog

import android.widget.RadioGroup
import app.databinding.AbstractRadioBinding
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetInput
import com.zalvevel.remotecontrol.tv.view.dialog.TypeInput

class InputTypeCheckListener(
    val sheet: BottomSheetInput,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Each of the four HDMI button ids maps to TypeInput.TV. Any other id gives null,
        // including -1 when the group's check is cleared.
        val type = when (checkedId) {
            R.id.rbHdmi -> TypeInput.TV
            R.id.rbHdmi1 -> TypeInput.TV
            R.id.rbHdmi2 -> TypeInput.TV
            R.id.rbHdmi3 -> TypeInput.TV
            else -> null
        }

        // The sheet's binding must be an AbstractRadioBinding, or this cast throws
        // ClassCastException.
        val tv = (sheet.binding as AbstractRadioBinding).titleView
        tv.isEnabled = true
        tv.alpha = 1f
    }
}
