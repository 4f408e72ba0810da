/*
 * Runs a timed progress bar on an onboarding page while a device lookup runs, then navigates when
 * the bar fills. startProgress animates from the current progress to 100, fills the bar and slides
 * an indicator image along it. The observer keeps isReady up to date, and isReady picks which of
 * two action ids next() and the fallback use. Nothing leaves by back press.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import app.analytics.AnalyticsLogger
import android.animation.ValueAnimator
import androidx.activity.addCallback
import android.view.animation.LinearInterpolator
import app.databinding.ProgressItemBinding
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.core.animation.doOnEnd

class Tutorial2Fragment : BaseFragment<ProgressItemBinding>(ProgressItemBinding::inflate) {

    var progressAnimator: ValueAnimator? = null
    /**
     * Start value for each new animator; next() sets it to 100 before navigating.
     */
    var progress = 0
    /**
     * Stays false until the observer sees true; a null value also counts as false.
     */
    var isReady = false
    private val bottomSheetTT by lazy {
        BottomSheetTT {
            startProgress()
        }
    }

    fun startProgress() {
        try {
            ValueAnimator.ofInt(progress, 100).apply {
                // Duration shrinks with the progress already made. At 0 it runs the full 5000 ms;
                // at 40 it runs 5000 - 5000*40/100 = 3000 ms, with integer math.
                duration = (5000 - (5000 * progress / 100)).toLong()
                interpolator = LinearInterpolator()
                addUpdateListener { animation ->
                    val sliderValue = animation.animatedValue as Int
                    val sliderFract = animation.animatedFraction
                    binding.progressBar.progress = sliderValue
                    // The offset is fraction × (bar width − image measured width) − half the image
                    // width. With bar 1000, image 40 and fraction 0.5, that is 500 − 20 − 20 =
                    // 460.
                    val width = binding.progressBar.width
                    binding.imageView8.translationX =
                        width * sliderFract - binding.imageView8.measuredWidth * sliderFract - binding.imageView8.width / 2
                }
                // At 100 the page goes on: to the device page when a TV is ready, else to page 3.
                doOnEnd { if (isAdded && sliderEnd()) next() }
                // Bắt đầu animation
                start()
            }.also {
                progressAnimator = it
            }
        } catch (e: Exception) {
            // If building or starting the animator throws, the page skips the animation and
            // navigates at once, as next() would.
            if (isReady) {
                NavHostFragment.findNavController(this).navigate(ActionOnlyNavDirections(2131361895))
            } else {
                NavHostFragment.findNavController(this).navigate(ActionOnlyNavDirections(2131361896))
            }
        }
    }

    override fun initViews() {
        AnalyticsLogger.logShowTutorial(2)
    }

    override fun initListeners() {
        startProgress()
        addNavBarMarginToList(listOf(binding.progressBar, binding.imageView8))
    }

    override fun initData2() {
        // The page searches for TVs (as the search screen does); isHaveDevice follows what it finds.
        deviceViewModel.loadDevice()

    }

    override fun initObservers() {
        deviceViewModel.isHaveDevice.observe(viewLifecycleOwner) {
            // isReady holds only a true value, so a later false or null clears it before the bar
            // ends.
            isReady = it == true
        }
    }


    /**
     * The empty callback is tied to viewLifecycleOwner, so it is removed with the view.
     */
    override fun initAdapters() {
        // Consume back presses on this screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        }
    }

    /**
     * doOnEnd also runs when an animator is cancelled, so checking the bar keeps a run that ended
     * early from navigating.
     */
    private fun sliderEnd() = binding.progressBar.progress >= 100

    /** The same choice as the fallback in startProgress. */
    private fun next() {
        progress = 100
        NavHostFragment.findNavController(this).navigate(ActionOnlyNavDirections(if (isReady) 2131361895 else 2131361896))
    }
}
