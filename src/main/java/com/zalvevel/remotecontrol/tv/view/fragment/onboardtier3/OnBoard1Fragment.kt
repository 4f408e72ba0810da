/*
 * Builds the first onboarding page. It hides the scroll animation and sets the first dot and
 * texts. It attaches a scroll-on-layout listener to templateView and logs tutorial step 1. Tapping
 * the title sets the shared onboarding index to 1. On every resume it requests a native ad into
 * templateView.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboardtier3

import android.view.View
import app.analytics.AnalyticsLogger
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.zalvevel.remotecontrol.tv.R
import app.databinding.NativeAdBinding3
import prefs.AppPreferences

class OnBoard1Fragment : BaseFragmentOnBoard<NativeAdBinding3>(NativeAdBinding3::inflate) {

    override fun setupContent() {
        applyNavigationBarMargin(binding.view28)


        // This page always hides animScroll and stops any running animation on it.
        binding.animScroll.apply {
            visibility = View.GONE
            clearAnimation()
        }
        binding.position = R.drawable.dot_1
        binding.bodyView.text = getString(R.string.ads_native_body_1)
        binding.headlineView.text = getString(R.string.ads_native_title_1)

    }

    override fun setupExtras() {
        val view = binding.templateView
        val scrollView = binding.scrollView
        // Tracks layout changes of templateView, which is the view the native ad is loaded into in
        // onResume.
        observeLayoutChanges(view, scrollView)
        AnalyticsLogger.logShowTutorial(1)
    }

    override fun setupClicks() {
        binding.titleView.setOnClickListener {
            viewModel.currentIndexOnBoard.set(1)
        }
    }

    override fun listenLiveData() {
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to this page, so a load is requested each time. The ad id
        // is a preference value cast to String, and the cast throws if the stored value is not a
        // String.
        InterstitialAdManager.loadNativeWithDefaults(binding.templateView, id = AppPreferences.get("", "id_ads_tt1") as String, 4)

    }


}
