/*
 * Deferred callback that moves the main pager to tabIndex with smooth scrolling; the index is
 * fixed when the callback is built.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import app.databinding.MainActivityBinding
import kotlin.jvm.internal.Lambda

internal class MainActivityListeners51(
    private val activity: MainActivity,
    val tabIndex: Int
) : Lambda<Unit>(0), () -> Unit {
    public override operator fun invoke() {
        (activity.binding as MainActivityBinding).viewPagerMain.setCurrentItem(tabIndex, true)
    }
}
