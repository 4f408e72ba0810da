/*
 * Connection-state value for a live connection, carrying a protocol that may be null.
 */
package net.elvilio.state

import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV

data class ConnectedState(val protocol: String?) : StateConnectTV() {
    override fun toString(): String = "Connected(protocol=$protocol)"
}
