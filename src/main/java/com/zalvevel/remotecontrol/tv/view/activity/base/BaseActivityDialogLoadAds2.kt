/*
 * Builds a new FullAdsLoadingDialog bound to the given activity each time it is invoked, so it can
 * serve as a lazy initializer.
 */
package com.zalvevel.remotecontrol.tv.view.activity.base

import com.zalvevel.remotecontrol.tv.view.dialog.FullAdsLoadingDialog
import kotlin.jvm.functions.Function0

class BaseActivityDialogLoadAds2(
    val activity: BaseActivity
) : Function0<FullAdsLoadingDialog> {
    override fun invoke(): FullAdsLoadingDialog {
        return FullAdsLoadingDialog(activity)
    }
}
