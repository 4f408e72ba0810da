/*
 * Callback passed to updateToken when nothing needs to follow.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

object VidaaViewModelMqttSuccessNoOp : () -> Unit {
        override fun invoke() {
            // No-op callback
        }
    }
