/*
 * Reacts to the rating dialog's answer. True opens RatingFeedBackActivity, null runs
 * requestReviewThen with NoOpAction, and false does nothing.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import com.zalvevel.remotecontrol.tv.view.activity.RatingFeedBackActivity

class RatingResultAction(private val fragment: SettingTier3Fragment) : (Boolean?) -> Unit {
    override fun invoke(liked: Boolean?) {
        val f = fragment
        val isLiked = (liked == true)
        if (isLiked) {
            f.openActivity(RatingFeedBackActivity::class.java, false)
        } else {
            val isDismissed = (liked == null)
            if (isDismissed) {
                f.requestReviewThen(NoOpAction)
            }
        }
    }
}
