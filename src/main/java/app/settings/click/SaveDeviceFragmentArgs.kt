/*
 * Carries an optional DeviceSave navigation argument and rebuilds it from a Bundle.
 */
package app.settings.click

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.zalvevel.remotecontrol.tv.model.device.DeviceSave

import java.io.Serializable

data class SaveDeviceFragmentArgs(
    val deviceSave: DeviceSave?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaveDeviceFragmentArgs {
            // The class loader is set first so a Parcelable DeviceSave can be read back from the
            // bundle.
            bundle.setClassLoader(SaveDeviceFragmentArgs::class.java.classLoader)
            return SaveDeviceFragmentArgs(
                deviceSave = if (bundle.containsKey("deviceSave")) {
                    if (Parcelable::class.java.isAssignableFrom(DeviceSave::class.java) || Serializable::class.java.isAssignableFrom(DeviceSave::class.java)) {
                        bundle.get("deviceSave") as DeviceSave?
                    } else {
                        // If DeviceSave is neither Parcelable nor Serializable, any bundle holding
                        // the key throws here.
                        throw UnsupportedOperationException(DeviceSave::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    null
                }
            )
        }
    }
}
