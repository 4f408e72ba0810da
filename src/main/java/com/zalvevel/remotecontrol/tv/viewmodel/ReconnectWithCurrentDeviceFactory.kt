/*
 * Creates a new Boolean ObservableField starting at false.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import androidx.databinding.ObservableField

object ReconnectWithCurrentDeviceFactory : () -> Any? {
    override fun invoke(): Any? {
        return ObservableField<Boolean>(false)
    }
}
