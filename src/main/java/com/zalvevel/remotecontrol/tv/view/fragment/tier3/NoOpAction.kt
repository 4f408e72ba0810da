/*
 * A () -> Unit callback that does nothing when invoked.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tier3

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
