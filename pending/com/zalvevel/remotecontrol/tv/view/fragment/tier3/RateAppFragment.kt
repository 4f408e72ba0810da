package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import androidx.activity.addCallback
import com.zalvevel.remotecontrol.tv.databinding.FragmentTutorial3Binding
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import prefs.AppPreferences
import utils.views

class RateAppFragment : BaseFragment<FragmentTutorial3Binding>(FragmentTutorial3Binding::inflate) {

    override fun initAdapters() {
        // Back presses are swallowed on this screen
        requireActivity().onBackPressedDispatcher.addCallback {}

        binding.tvSub.setOnClickListener {
            // true opens the feedback dialog and null requests a review. false does nothing, so
            // the user stays on this screen.
            showRatingFeedBackFragment { action: Boolean? ->
                when (action) {
                    true -> RatingFeedBackFragment { showAdsThen(::checkCast) }
                        .show(requireActivity().supportFragmentManager, "feedback")

                    null -> requestReviewThen { showAdsThen(::checkCast) }
                    else -> Unit
                }

            }
        }
        binding.tvNo.setOnClickListener {
            // Declining still shows ads before leaving, the same as the rating paths.
            showAdsThen { checkCast() }
        }
    }

    private fun checkCast() {
        // An unset pref reads as false, so MainActivity opens instead of the activity finishing.
        val isCheckCast = AppPreferences.get(false, "check_cast")
        if (isCheckCast) {
            requireActivity().finish()
        } else {
            openActivity(MainActivity::class.java, keepCurrent = true)
        }
    }

    override fun initViews() {

    }

    override fun initListeners() {
        addNavBarMarginToList(views(binding.tvNo))
    }

    override fun initData2() {}

    override fun initObservers() {}
}
