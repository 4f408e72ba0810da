/*
 * Runs the tutorial's rating step with Back blocked and wires the skip and rate buttons.
 * RatingResultHandler feeds a rating outcome into navigateAfterRating, which routes to the home or
 * device screen depending on whether ConfigStore holds a device.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import analytics.AnalyticsHelper
import android.os.Bundle
import android.util.Log
import androidx.activity.addCallback
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.databinding.FragmentTutorial3Binding
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import androidx.navigation.ActionOnlyNavDirections
import listener.ClickListener
import navigation.NavigationHelper
import prefs.AppPreferences
import java.util.Locale

class RateFragment : BaseFragment<FragmentTutorial3Binding>(FragmentTutorial3Binding::inflate) {

    /**
     * BaseFragment's lifecycle hooks need no extra work on this screen.
     */
    override fun onPauseHook() = Unit
    override fun onResumeHook() = Unit
    override fun onDestroyViewHook() = Unit

    /**
     * Locale.ROOT keeps the event name stable under any device locale; the analytics call is
     * skipped when no instance exists, but the debug log always runs.
     */
    override fun logShowRateEvent() {
        val bundle = Bundle()
        val analytics = AnalyticsHelper.firebaseAnalytics
        if (analytics != null) {
            analytics.logEvent("SHOW_RATE_FIRST".lowercase(Locale.ROOT), bundle)
        }
        Log.d("LogEventUtils", "SHOW_RATE_FIRST".lowercase(Locale.ROOT))
    }

    /**
     * The Back callback is bound to viewLifecycleOwner, so it is removed with the view; until then
     * it consumes every Back press.
     */
    override fun setupListeners() {
        // BẮT BUỘC: consume BACK -> không cho lùi
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // No-op: không làm gì để không pop fragment
            // Nếu muốn có hành vi khác, thay thế bằng logic riêng ở đây
        }

        binding.btnSkip.setOnClickListener(ClickListener(this, 5))
        binding.btnRate.setOnClickListener(FeedbackClickListener(this, 1))
    }

    fun navigateAfterRating() {
        try {
            val navController = NavigationHelper.findNavController(this)

            // Kiểm tra xem destination hiện tại có tồn tại không
            val currentDestination = navController.currentDestination
            // Acting only while rateFragment is current makes a repeated call after leaving a
            // no-op rather than a navigation from the wrong screen.
            if (currentDestination != null && currentDestination.id == R.id.rateFragment) {
                // Kiểm tra dữ liệu trước khi navigate
                val device = ConfigStore.values["device"] as Device?
                if (device == null) {
                    // A null "device" entry leads home; any stored device leads to the device
                    // screen.
                    navController.navigate(ActionOnlyNavDirections(R.id.homeFragment))
                } else {
                    navController.navigate(ActionOnlyNavDirections(R.id.deviceFragment))
                }
            }
        } catch (e: IllegalArgumentException) {
            // Failures are logged and swallowed, leaving the user on this screen instead of
            // crashing.
            Log.e("NavigationError", "Destination not found: ${e.message}")
        } catch (e: IllegalStateException) {
            Log.e("NavigationError", "Navigation error: ${e.message}")
        } catch (e: Exception) {
            Log.e("NavigationError", "Unexpected error: ${e.message}")
        }
    }
}
