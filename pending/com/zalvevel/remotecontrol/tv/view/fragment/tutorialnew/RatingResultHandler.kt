/*
 * Maps the result of a rating prompt to what RateFragment does next; every path that acts ends in
 * navigateAfterRating.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import com.zalvevel.remotecontrol.tv.view.fragment.tier3.RatingFeedBackFragment

class RatingResultHandler(private val fragment: RateFragment) : (Boolean?) -> Unit {

    override fun invoke(rated: Boolean?) {
        // True opens the feedback dialog and navigates from its callback; null defers navigation
        // to runAfterDismiss; false does nothing.
        if (rated == true) {
            // Rate xong → mở feedback
            val feedbackDialog = RatingFeedBackFragment {
                fragment.navigateAfterRating()
            }
            feedbackDialog.show(
                fragment.requireActivity().supportFragmentManager,
                "feedback"
            )
        } else if (rated == null) {
            // Dismiss dialog (không rate)
            fragment.runAfterDismiss {
                fragment.navigateAfterRating()
            }
        }
    }
}
