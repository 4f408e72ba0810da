/*
 * Connection-state value with an optional message and device type, both defaulting to null, so it
 * can be built with no arguments.
 */
package net.elvilio.state

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV

data class ErrorControlState(val message: String? = null, val type: TypeDevices? = null) : StateConnectTV() {
    override fun toString(): String = "ErrorControl(message=$message, type=$type)"
}
