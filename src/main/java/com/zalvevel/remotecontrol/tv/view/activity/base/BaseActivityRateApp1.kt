/*
 * Acts on a nullable rating result. True opens RatingFeedBackActivity, null calls the activity's
 * requestReview, and false does neither.
 */
package com.zalvevel.remotecontrol.tv.view.activity.base

import com.zalvevel.remotecontrol.tv.view.activity.RatingFeedBackActivity
import kotlin.jvm.functions.Function1

class BaseActivityRateApp1(
    val activity: BaseActivity
) : Function1<Boolean?, Unit> {
    override fun invoke(result: Boolean?) {
        if (result == true) {
            activity.openActivity(RatingFeedBackActivity::class.java)
        } else if (result == null) {
            activity.requestReview()
        }
    }
}
