/*
 * Builds the third onboarding page, which shows a native ad in templateView. The close button is
 * pushed below the status bar, and its visibility follows the shared showCloseBtn LiveData. Each
 * onResume first calls handleShowCloseButton(false) and then loads the ad. If the load callback
 * reports false, the shared index is set to 4. Tapping the close button sets the index to 3.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboardtier3

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsLogger
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import app.databinding.TemplateAdBinding
import prefs.AppPreferences

class OnBoard3Fragment : BaseFragmentOnBoard<TemplateAdBinding>(TemplateAdBinding::inflate) {
    override fun setupContent() {
        applyNavigationBarMargin(binding.viewRoot)


        // Adds the status bar height to the button's existing top margin; if the dimen resource is
        // not found, 0 is added.
        binding.btnClose.let {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            val initialMarginTop = params.topMargin
            val resourceIdSb = resources.getIdentifier("status_bar_height", "dimen", "android")
            params.topMargin = initialMarginTop + if (resourceIdSb > 0) {
                resources.getDimensionPixelSize(resourceIdSb)
            } else {
                0
            }
            it.layoutParams = params
        }
    }

    override fun setupExtras() {
        AnalyticsLogger.logShowTutorial(3)
    }

    override fun setupClicks() {
        binding.btnClose.setOnClickListener {
            viewModel.currentIndexOnBoard.set(3)
        }
    }

    override fun listenLiveData() {
        // Visibility changes at once, while alpha is animated toward 1 or 0. On hide, the views
        // turn INVISIBLE immediately, so the fade-out is not seen.
        viewModel.showCloseBtn.observe(this){
            if(it){
                with(binding) {
                    btnClose.visibility = View.VISIBLE
                    iconImage.visibility = View.VISIBLE

                    btnClose.animate().alpha(1f)
                    iconImage.animate().alpha(1f)
                }
            }else{
                with(binding) {
                    btnClose.visibility = View.INVISIBLE
                    iconImage.visibility = View.INVISIBLE

                    btnClose.animate().alpha(0f)
                    iconImage.animate().alpha(0f)
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Asks the view model to hide the close button before each ad load; the showCloseBtn
        // observer above applies the result.
        viewModel.handleShowCloseButton(false)

        InterstitialAdManager.loadNative({
            // A false result from the native load moves the shared onboarding index to 4.
            if(!it){
                viewModel.currentIndexOnBoard.set(4)
            }
        } , binding.templateView, AppPreferences.get("", "ads_native_full") as String)
    }
}
