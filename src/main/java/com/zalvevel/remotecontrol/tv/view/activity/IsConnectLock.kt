/*
 * Returns a new AtomicBoolean set to false on each call, so separate calls never share state.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import java.util.concurrent.atomic.AtomicBoolean

object IsConnectLock : () -> AtomicBoolean {
    override fun invoke(): AtomicBoolean {
        return AtomicBoolean(false)
    }
}
