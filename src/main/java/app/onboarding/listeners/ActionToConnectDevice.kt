/*
 * Navigation directions that carry a TypeDevices value to the action_tutorial_to_connect_device
 * destination. A new Bundle is built on every read of arguments.
 */
package app.onboarding.listeners

import android.os.Bundle
import android.os.Parcelable
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionToConnectDevice(
    val typeDevices: TypeDevices
): NavDirections {

    override val arguments: Bundle get() {
        val args = Bundle()
        // Parcelable is checked first and Serializable second. Java enums implement Serializable,
        // so an enum type takes the second branch. A type that is neither throws when arguments is
        // read, not when the object is constructed.
        if (Parcelable::class.java.isAssignableFrom(TypeDevices::class.java)) {
            args.putParcelable("typeDevices", typeDevices as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeDevices::class.java)) {
            args.putSerializable("typeDevices", typeDevices as Serializable)
        } else {
            throw UnsupportedOperationException(
                TypeDevices::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return args
    }

    override val actionId: Int get() {
        return R.id.action_tutorial_to_connect_device
    }

    override fun toString(): String {
        return "ActionDeviceTutorialFragmentToBottomSheetConnectDevice(typeDevices=$typeDevices)"
    }

}
