/*
 * Shows a rate-app screen where both taps lead, through showAdsThen, to checkCast, which reads the
 * stored "check_cast" flag to either finish the activity or open MainActivity over it. The
 * subtitle first opens a ModeDialog whose Boolean? result picks feedback, a review request or
 * nothing.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import androidx.activity.addCallback
import app.databinding.AbstractImageTextBinding
import com.zalvevel.remotecontrol.tv.bus.Rating
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import prefs.AppPreferences

class RateAppFragment : BaseFragment<AbstractImageTextBinding>(AbstractImageTextBinding::inflate) {

    override fun initAdapters() {
        // Back presses are swallowed on this screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}

        binding.subtitleText.setOnClickListener {
            ModeDialog(requireContext(), Rating(TypeShowIAP.SETTINGS, true)) { action: Boolean? ->
                when (action) {
                    // A true result shows the feedback dialog, whose send button runs ads and then
                    // checkCast.
                    true -> RatingFeedBackFragment { showAdsThen(::checkCast) }
                        .show(requireActivity().supportFragmentManager, "feedback")

                    // A null result requests a review first, while false falls to Unit and does
                    // nothing.
                    null -> requestReviewThen { showAdsThen(::checkCast) }
                    else -> Unit
                }

            }.show()
        }
        // The title skips the rating dialog and goes straight to ads.
        binding.titleText.setOnClickListener {
            showAdsThen { checkCast() }
        }
    }

    private fun checkCast() {
        // An unset flag reads as false, so MainActivity opens and this activity stays in the back
        // stack.
        val isCheckCast = AppPreferences.get(false, "check_cast")
        if (isCheckCast) {
            requireActivity().finish()
        } else {
            openActivity(MainActivity::class.java, finishCurrent = false)
        }
    }

    override fun initViews() {

    }

    override fun initListeners() {
        addNavBarMarginToList(listOf(binding.titleText))
    }

    override fun initData2() {}

    override fun initObservers() {}
}
