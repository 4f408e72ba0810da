/*
 * Throwable handler whose invoke body is empty, so calling it has no effect.
 */
package com.zalvevel.remotecontrol.tv.utils

internal object AdLoadedHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
