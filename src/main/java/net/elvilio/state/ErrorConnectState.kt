/*
 * Connection-state value carrying an optional message, printed under the ErrorConnect label.
 */
package net.elvilio.state

import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV

data class ErrorConnectState(val message: String?) : StateConnectTV() {
    override fun toString(): String = "ErrorConnect(message=$message)"
}
