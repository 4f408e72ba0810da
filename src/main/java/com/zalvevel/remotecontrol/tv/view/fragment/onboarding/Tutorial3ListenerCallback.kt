package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.zalvevel.remotecontrol.tv.view.fragment.tier3.RatingFeedBackFragment

/**
 * Result of the rating dialog on the third tutorial page: true shows the feedback sheet first,
 * null asks for a review first, false stays on the page; both paths then go on to page 4.
 */
class Tutorial3ListenerCallback(private val fragment: Tutorial3Fragment) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        val next = { NavHostFragment.findNavController(fragment).navigate(ActionOnlyNavDirections(2131361897)) }
        if (result == true) {
            RatingFeedBackFragment { next() }.show(fragment.requireActivity().supportFragmentManager, "feedback")
        } else if (result == null) {
            fragment.requestReviewThen { next() }
        }
    }
}
