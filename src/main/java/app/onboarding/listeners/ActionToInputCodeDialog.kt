/*
 * Navigation directions that pass a Device under the key "device" to the
 * action_to_input_code_dialog destination. The Bundle is rebuilt on each read of arguments.
 */
package app.onboarding.listeners

import android.os.Bundle
import android.os.Parcelable
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.Device
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionToInputCodeDialog(
    val device: Device
): NavDirections {

    override val arguments: Bundle get() {
        val args = Bundle()
        // If Device implements Parcelable it is stored as a Parcelable; otherwise Serializable is
        // tried. If it is neither, reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
            args.putParcelable("device", device as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
            args.putSerializable("device", device as Serializable)
        } else {
            throw UnsupportedOperationException(
                Device::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return args
    }

    override val actionId: Int get() {
        return R.id.action_to_input_code_dialog
    }

    override fun toString(): String {
        return "ActionDeviceTutorialFragmentToInputCodeDialog(device=$device)"
    }

}
