/*
 * Dismisses the activity's loading-ads dialog each time it is invoked.
 */
package com.zalvevel.remotecontrol.tv.view.activity.base

import kotlin.jvm.functions.Function0

class BaseActivityShowAdsVideo12(
    val activity: BaseActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.loadAdsDialog.value.dismiss()
    }
}
