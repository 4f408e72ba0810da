package com.zalvevel.remotecontrol.tv.view.dialog

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalvevel.remotecontrol.tv.model.device.Device

/**
 * Navigation arguments of InputCodeDialog: the device being paired, under the key "device".
 */
data class InputCodeDialogArgs(
    val device: Device,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InputCodeDialogArgs {
            bundle.classLoader = InputCodeDialogArgs::class.java.classLoader
            // A missing key or a null value throws IllegalArgumentException.
            if (!bundle.containsKey("device")) {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }
            val device = bundle.getSerializable("device") as Device?
                ?: throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
            return InputCodeDialogArgs(device)
        }
    }
}
