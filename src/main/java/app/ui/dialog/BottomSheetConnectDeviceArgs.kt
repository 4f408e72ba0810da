/*
 * Rebuilds the navigation arguments for the connect-device bottom sheet from a Bundle, and fails
 * unless a non-null typeDevices entry is present. The one factory reads the key, checks that
 * TypeDevices can be stored as Parcelable or Serializable, and wraps the value in the data class.
 */
package app.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import java.io.Serializable

data class BottomSheetConnectDeviceArgs(
    val typeDevices: TypeDevices,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetConnectDeviceArgs {
            // The class loader is set before reading so the stored value can be unmarshalled with
            // this class's loader.
            bundle.classLoader = BottomSheetConnectDeviceArgs::class.java.classLoader
            val type = if (bundle.containsKey("typeDevices")) {
                if (Parcelable::class.java.isAssignableFrom(TypeDevices::class.java) ||
                    Serializable::class.java.isAssignableFrom(TypeDevices::class.java)
                ) {
                    // A present but null entry casts to null here and is then rejected by the
                    // elvis throw below.
                    bundle.get("typeDevices") as TypeDevices?
                } else {
                    throw UnsupportedOperationException("${TypeDevices::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key has no default to fall back on, so it throws.
                throw IllegalArgumentException("Required argument \"typeDevices\" is missing and does not have an android:defaultValue")
            } ?: throw IllegalArgumentException("Argument \"typeDevices\" is marked as non-null but was passed a null value.")
            return BottomSheetConnectDeviceArgs(type)
        }
    }
}
