/*
 * Connection-state value holding an optional message, printed under the PairCodeError label.
 */
package net.elvilio.state

import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV

data class PairCodeErrorState(val message: String?) : StateConnectTV() {
    override fun toString(): String = "PairCodeError(message=$message)"
}
