/*
 * Fills the fourth onboarding page, built on a native-ad layout, by overriding the
 * BaseFragmentOnBoard setup hooks. setupContent sets the page text and hides the scroll animation.
 * setupClicks makes the "need help" title the only control that leaves onboarding, through
 * OnBoard4ClickListener. onResume reloads the native ad each time the page returns to the
 * foreground.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboardtier3

import app.analytics.AnalyticsLogger
import android.view.View
import android.widget.ScrollView
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView
import com.zalvevel.remotecontrol.tv.R
import app.databinding.NativeAdBinding3
import prefs.AppPreferences

class OnBoard4Fragment : BaseFragmentOnBoard<NativeAdBinding3>(NativeAdBinding3::inflate) {
    override fun setupExtras() {
        val adView: TemplateView = binding.templateView
        val scrollView: ScrollView = binding.scrollView
        // Links the ad view to the scroll view through the base-class helper; tutorial step 4 is
        // logged each time setupExtras runs.
        BaseFragmentOnBoard.observeLayoutChanges(adView, scrollView)
        AnalyticsLogger.logShowTutorial(4)
    }

    override fun setupContent() {
        val divider: View = binding.view28
        applyNavigationBarMargin(divider)
        // Hiding the view does not stop a running animation, so clearAnimation removes it as well.
        binding.animScroll.visibility = View.GONE
        binding.animScroll.clearAnimation()
        binding.position = R.drawable.onboard4_position

        binding.bodyView.text = getString(R.string.you_can_share_your_wifi_private_to_control_your_tv_even_your_wifi_have_password_or_not)

        binding.headlineView.text = getString(R.string.securely_connect_to_your_tv)

        // This view is also the click target set in setupClicks.
        binding.titleView.text = getString(R.string.need_help)
    }

    override fun listenLiveData() {
        /* Empty */
    }

    override fun setupClicks() {
        binding.titleView.setOnClickListener(OnBoard4ClickListener(this))
    }

    override fun onResume() {
        // The trailing 4 is the same page number passed to logShowTutorial.
        super.onResume()
        // The native ad unit id is read from the stored remote configuration
        InterstitialAdManager.loadNativeWithDefaults(binding.templateView, AppPreferences.get("", "id_ads_tt4") as String, 4)
    }
}
