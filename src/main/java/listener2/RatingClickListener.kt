/*
 * Handles the buttons of RatingFeedBackActivity: position 0 closes the screen, and any other
 * position submits the typed feedback. A submission with empty text is refused with a toast.
 * Otherwise the text is sent to analytics under CONTENT_FEEDBACK, a thank-you toast is shown and
 * the screen closes.
 */
package listener2

import app.analytics.UriPaths
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.activity.RatingFeedBackActivity
import app.databinding.InputFieldBinding

class RatingClickListener(
    val activity: RatingFeedBackActivity,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                activity.finish()
            }

            else -> {
                val binding = activity.binding as InputFieldBinding
                val feedBack = binding.etFeedBack.text.toString()
                // Only the exact empty string is refused; text made only of spaces is still sent
                // as feedback.
                if (feedBack.isEmpty()) {
                    Toast.makeText(
                        activity, "You can enter your feedback!",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val bundle = Bundle()
                    bundle.putString("CONTENT_FEEDBACK", feedBack)
                    Log.d("LogEventUtils", "CONTENT_FEEDBACK ===> $bundle")
                    UriPaths.firebaseAnalytics?.a(bundle, "feedback")
                    Toast.makeText(activity, R.string.thanks__, Toast.LENGTH_SHORT).show()
                    activity.finish()
                }
            }
        }
    }
}
