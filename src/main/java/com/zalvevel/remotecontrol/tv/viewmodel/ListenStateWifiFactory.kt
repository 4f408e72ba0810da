/*
 * Each call yields its own new SingleLiveEvent carrying Boolean values.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import com.zalvevel.remotecontrol.tv.utils.SingleLiveEvent

object ListenStateWifiFactory : () -> Any? {
    override fun invoke(): Any? {
        return SingleLiveEvent<Boolean>()
    }
}
