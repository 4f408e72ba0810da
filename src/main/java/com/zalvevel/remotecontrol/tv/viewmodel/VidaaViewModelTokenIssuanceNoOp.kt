/*
 * A callback that does nothing when it is invoked.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

object VidaaViewModelTokenIssuanceNoOp : () -> Unit {
    override fun invoke() {
        // No-op callback
    }
}
