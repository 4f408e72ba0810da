/*
 * Navigation directions that carry one TypeDevices value to the connect-device destination.
 * actionId names the navigation action, and arguments packs the value into a Bundle under
 * "typeDevices". Equality and hash code depend only on that value.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import java.io.Serializable

class ActionListDeviceToConnectDevice(val typeDevices: TypeDevices) : androidx.navigation.NavDirections  {
    override val actionId: Int get() {
        return R.id.action_listDeviceFragmentToBottomSheetConnectDevice
    }

    /**
     * A new Bundle is built each time arguments is read.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable. A type implementing neither throws only when arguments is read, not at
        // construction.
        if (Parcelable::class.java.isAssignableFrom(TypeDevices::class.java)) {
            result.putParcelable("typeDevices", typeDevices as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeDevices::class.java)) {
            result.putSerializable("typeDevices", typeDevices as Serializable)
        } else {
            throw UnsupportedOperationException(
                TypeDevices::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override fun equals(others: Any?): Boolean {
        if (this === others) return true
        if (others == null || this::class != others::class) return false
        
        others as ActionListDeviceToConnectDevice

        return typeDevices == others.typeDevices 
    }

    override fun hashCode(): Int {
        return typeDevices.hashCode()
    }

    override fun toString(): String {
        // The string uses the longer action name, not the class name.
        return "ActionListDeviceFragmentToBottomSheetConnectDevice(typeDevices=$typeDevices)"
    }
}
