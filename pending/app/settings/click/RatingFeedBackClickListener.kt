/*
 * Handles taps in the rating feedback screen: index 0 only calls the fragment's h(false, false),
 * and any other index submits the typed feedback.
 */
package app.settings.click

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.fragment.tier3.RatingFeedBackFragment

import app.analytics.UriPaths

class RatingFeedBackClickListener(val fragment: RatingFeedBackFragment, val index: Int) : View.OnClickListener{
    override fun onClick(p0: View?) {
        when(index) {
            0 -> {fragment.h(false,false)}
            else -> {
                val s = fragment.binding.inputText.text.toString()
                // Empty input shows a prompt toast and stops, so nothing is logged, sent or
                // closed.
                if (s.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), "You can enter your feedback!", Toast.LENGTH_SHORT).show()
                } else {
                    val bundle = Bundle().apply { putString("CONTENT_FEEDBACK", s) }
                    Log.d("LogEventUtils", "CONTENT_FEEDBACK ===> $bundle")
                    // Feedback goes out in a Bundle under CONTENT_FEEDBACK; the ?. call skips
                    // sending when analytics is null, yet the toast, callback and h(false, false)
                    // still run.
                    UriPaths.analytics?.a(bundle,"feedback")
                    Toast.makeText(fragment.requireContext(), R.string.thanks_rating, Toast.LENGTH_SHORT).show()
                    fragment.callback()
                    fragment.h(false,false)
                }
            }
        }
    }
}
