/*
 * Shows the last tutorial page, logs it and stores a flag in AppPreferences. Tapping the subtitle
 * opens ModeDialog, and its result decides how the page leaves. On true a feedback sheet is shown
 * first; on null requestReviewThen runs first. Both paths then navigate by the same action id,
 * while false leaves the user on the page.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog
import app.analytics.AnalyticsLogger
import androidx.activity.addCallback
import app.databinding.AbstractImageTextBinding
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.view.fragment.tier3.RatingFeedBackFragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import prefs.AppPreferences

class Tutorial3Fragment : BaseFragment<AbstractImageTextBinding>(AbstractImageTextBinding::inflate) {

    override fun initViews() {
        AnalyticsLogger.logShowTutorial(3)
        // Stores true under "show_rate_first" each time the views are set up.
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
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        }
        binding.titleText.setOnClickListener {
        }

        binding.subtitleText.setOnClickListener {
            ModeDialog(requireContext(), null) {
                // A false result matches neither branch, so the dialog closes and nothing else
                // happens.
                if (it == true) {
                    RatingFeedBackFragment {
                        // Navigation runs only from the sheet's callback, so the page waits for
                        // the sheet before leaving.
                        NavHostFragment.findNavController(this@Tutorial3Fragment).navigate(ActionOnlyNavDirections(2131361897))
                    }.show(requireActivity().supportFragmentManager, "feedback")
                } else if (it == null) {
                    requestReviewThen {
                        NavHostFragment.findNavController(this@Tutorial3Fragment).navigate(ActionOnlyNavDirections(2131361897))
                    }
                }
            }.show()
        }
    }
}
