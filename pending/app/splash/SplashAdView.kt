/*
 * Shows a splash ad by adding a new RelativeLayout to the holder activity's content view and
 * asking the holder's handler to show the ad inside it with bidToken.
 */
package app.splash

import android.view.ViewGroup
import android.widget.RelativeLayout
import adconfig.AdOptions
import adconfig.AdUnit
import ads.BaseAdView
import com.mbridge.msdk.out.MBSplashHandler

class SplashAdView(unit: AdUnit, options: AdOptions) :
    BaseAdView(unit, options) {
    /**
     * Must be assigned before showAd runs, because reading an unset lateinit property throws.
     */
    lateinit var bidToken: String

    override fun showAd() {
        // Nothing is shown when holder is null, and the show call is skipped when handler is null.
        holder?.apply {
            val relativeLayout = RelativeLayout(activity)
            activity.window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(
                relativeLayout
            )
            (handler as MBSplashHandler?)?.show(relativeLayout, bidToken)
        }
    }
}
