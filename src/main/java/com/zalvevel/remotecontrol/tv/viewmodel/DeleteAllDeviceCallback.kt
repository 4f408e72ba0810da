/*
 * Runs the given callback if there is one; a null callback does nothing.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

fun notifyDeleteAllDone(devices: (() -> Unit)?) {
    devices?.invoke()
}
