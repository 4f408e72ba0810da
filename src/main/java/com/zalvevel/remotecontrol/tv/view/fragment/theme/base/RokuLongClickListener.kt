/*
 * Wraps a long press in a LongClickAction that carries the down or up flag and the caller's
 * lambda, then passes it to ensureDeviceThen.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import listener.ControlListener

class RokuLongClickListener(
    val fragment: BaseControlRokuFragment<*>,
    val action: () -> Unit
) : ControlListener {
    override fun onLongClick(isDown: Boolean) {
        fragment.ensureDeviceThen(LongClickAction(isDown, fragment, action))
    }
}
