package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import app.analytics.AnalyticsLogger
import android.support.v4.media.session.q_2
import com.zalvevel.remotecontrol.tv.databinding.FragmentTutorial3Binding
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.view.fragment.tier3.RatingFeedBackFragment
import directions.NavAction
import navigation.DecorKeyDispatcher
import prefs.AppPreferences

class Tutorial3Fragment : BaseFragment<FragmentTutorial3Binding>(FragmentTutorial3Binding::inflate) {

    override fun initViews() {
        AnalyticsLogger.logShowTutorial(3)
        AppPreferences.put(true, "show_rate_first")
    }

    override fun initListeners() {
        addNavBarMarginToList(listOf(binding.titleText))
    }

    override fun initData2() {

    }

    override fun initObservers() {

    }


    override fun initAdapters() {
        // Consume back presses on this screen
        q_2.b(requireActivity().onBackPressedDispatcher) {
        }
        binding.titleText.setOnClickListener {
        }

        binding.subtitleText.setOnClickListener {
            // A true result shows the feedback sheet first, null asks for a review first, and
            // false leaves the user on this screen.
            context.showRatingDialog {
                if (it == true) {
                    RatingFeedBackFragment {
                        // Both rating paths end on this same navigation action.
                        DecorKeyDispatcher.findNavController(this@Tutorial3Fragment).navigate(NavAction(2131361897))
                    }.show(requireActivity().supportFragmentManager, "feedback")
                } else if (it == null) {
                    requestReviewThen {
                        DecorKeyDispatcher.findNavController(this@Tutorial3Fragment).navigate(NavAction(2131361897))
                    }
                }
            }
        }
    }
}
