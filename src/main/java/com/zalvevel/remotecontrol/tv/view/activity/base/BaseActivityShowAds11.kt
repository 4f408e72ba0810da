/*
 * Ad callback that runs the wrapped action first and then dismisses the activity's loading-ads
 * dialog.
 */
package com.zalvevel.remotecontrol.tv.view.activity.base

import kotlin.jvm.functions.Function0

class BaseActivityShowAds11(
    private val action: Function0<Any?>,
    val activity: BaseActivity
) : Function0<Unit> {
    override fun invoke() {
        action()
        activity.loadAdsDialog.value.dismiss()
    }
}
