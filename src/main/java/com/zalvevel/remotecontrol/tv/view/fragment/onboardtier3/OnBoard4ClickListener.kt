/*
 * Handles a tap on the fourth onboarding page by leaving onboarding for the home screen, either at
 * once for purchased users or through the fragment's showAds call.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboardtier3

import android.content.Intent
import android.view.View
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.zalvevel.remotecontrol.tv.view.activity.HomeActivity
import prefs.AppPreferences

class OnBoard4ClickListener(val fragment: OnBoard4Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.run {
            // Opening HomeActivity, storing false under is_first_open_app and finishing the host
            // activity together end onboarding, so it is not shown again.
            val showAdsCoroutine = {
                startActivity(Intent(requireContext(), HomeActivity::class.java))

                AppPreferences.put(false, "is_first_open_app")
                requireActivity().finish()
            }
            // Purchased users go straight to the home screen without an ad
            if (AppPreferences.get(false, "is_purchase") as Boolean) {
                showAdsCoroutine()
            } else {
                showAds(showAdsCoroutine)
                // Non-purchased users also start an interstitial load on the host activity, right
                // after showAds is given the lambda.
                InterstitialAdManager.getInstance().loadAds(requireActivity())
            }
        }
    }
}
