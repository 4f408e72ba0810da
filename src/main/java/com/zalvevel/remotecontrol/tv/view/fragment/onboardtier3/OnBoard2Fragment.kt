/*
 * Builds the second onboarding page. It shows no native ad, because templateView is set to GONE.
 * It shows animScroll only when no purchase is recorded and the ads_native_full preference is
 * non-empty. It attaches the scroll listener to animScroll, logs tutorial step 2, and sets the
 * shared index to 2 when the title is tapped.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboardtier3

import android.view.View
import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.R
import app.databinding.NativeAdBinding3
import prefs.AppPreferences

class OnBoard2Fragment : BaseFragmentOnBoard<NativeAdBinding3>(NativeAdBinding3::inflate) {
    override fun setupContent() {
        applyNavigationBarMargin(binding.view28)

        // Cases: purchased gives GONE; not purchased with an empty string gives GONE; not
        // purchased with a non-empty string gives VISIBLE.
        if(!(AppPreferences.get(false, "is_purchase") as Boolean)){
            if ((AppPreferences.get("", "ads_native_full") as String).isNotEmpty()) {
                binding.animScroll.visibility = View.VISIBLE
            } else {
                binding.animScroll.visibility = View.GONE

            }
        }else binding.animScroll.visibility = View.GONE
        binding.position = R.drawable.dot_2
        binding.bodyView.text = getString(R.string.ads_native_body_2)
        binding.headlineView.text = getString(R.string.ads_native_title_2 )
        // Hidden here, unlike the first page, which loads an ad into this view.
        binding.templateView.visibility = View.GONE
    }

    override fun setupExtras() {
        AnalyticsLogger.logShowTutorial(2)
        binding.animScroll.apply {
            val animScroll = this
            val scrollView = binding.scrollView
            // The listener is registered even when animScroll was set to GONE above.
            observeLayoutChanges(animScroll, scrollView)
        }
    }

    override fun setupClicks() {
        binding.titleView.setOnClickListener {
            viewModel.currentIndexOnBoard.set(2)
        }
    }

    override fun listenLiveData() {
    }

}
