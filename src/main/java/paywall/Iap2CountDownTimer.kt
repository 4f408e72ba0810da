package paywall

import android.os.CountDownTimer
import com.zalvevel.remotecontrol.tv.view.activity.iap.Iap2Activity
import java.util.Locale

/** The video paywall's offer countdown: shows the time left as mm:ss, once a second. */
class Iap2CountDownTimer(private val activity: Iap2Activity, millis: Long) :
    CountDownTimer(millis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        activity.binding.discountView.text =
            String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun onFinish() {
        activity.binding.discountView.text = "00:00"
    }
}
