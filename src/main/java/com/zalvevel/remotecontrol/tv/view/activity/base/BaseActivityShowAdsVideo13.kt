/*
 * Reward callback that closes the loading dialog, calls onReward(true), and then stores the
 * current time in milliseconds under TIME_LAST.
 */
package com.zalvevel.remotecontrol.tv.view.activity.base

import prefs.AppPreferences
import kotlin.jvm.functions.Function0

class BaseActivityShowAdsVideo13(
    val activity: BaseActivity,
    private val onReward: (Boolean) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        activity.loadAdsDialog.value.dismiss()
        onReward(true)
        val now = System.currentTimeMillis()
        AppPreferences.put(now, "TIME_LAST")
    }
}
