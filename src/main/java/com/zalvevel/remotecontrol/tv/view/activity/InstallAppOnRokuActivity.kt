/*
 * Steps the user through four onboarding pages that advance only by taps on pageImage. Pages 0 and
 * 1 move forward, page 2 opens DialogInstallRoku, and page 3 runs installApp. The dialog callback
 * either jumps to page 3 and sends a "Select" command, or sets RESULT_INSTALL_APP_FAILURE and
 * finishes. A back press exits with that same failure result. RokuViewModel starts connecting in
 * initData, before any page action needs the device.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import adapter.OnBoardingAdapter
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import transformer.PageTransformer as OnboardingPageTransformer
import base.BaseActivity
import com.zalvevel.remotecontrol.tv.R
import app.databinding.OnboardingBinding
import com.zalvevel.remotecontrol.tv.view.activity.on_boarding.OnBoarding
import com.zalvevel.remotecontrol.tv.view.dialog.DialogInstallRoku
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel
import kotlinx.coroutines.launch

class InstallAppOnRokuActivity : BaseActivity<OnboardingBinding>(OnboardingBinding::inflate, 1) {
    private val viewModel: RokuViewModel by viewModels()
    /**
     * Built lazily and reused, so the isAdded check in initEvents can stop it from being shown
     * twice.
     */
    private val installDialog by lazy {
        DialogInstallRoku { success ->
            if (success.isNotEmpty()) {
                // Skips past page 2, so the next pageImage tap reaches installApp.
                binding.viewPager.setCurrentItem(3)
                RokuViewModel.sendCommandHttp(getRokuViewModel(), "Select", true)
            } else {
                setResult(RESULT_INSTALL_APP_FAILURE)
                finish()
            }
        }
    }

    override fun initData() {
        // The empty callback means the connection outcome is not handled on this screen.
        getRokuViewModel().initAndConnect { }
    }

    override fun initViews() {
        marginListStatusBar(listOf(binding.titleText))
        marginListNavigationBar(listOf(binding.pageImage))
        val list = arrayListOf(
            OnBoarding(R.drawable.img_onboarding_1, R.string.onboarding_1, R.string.description_onboarding_1),
            OnBoarding(R.drawable.img_onboarding_2, R.string.onboarding_2, R.string.description_onboarding_2),
            OnBoarding(R.drawable.img_onboarding_3, R.string.onboarding_3, R.string.description_onboarding_3),
            OnBoarding(R.drawable.img_onboarding_4, R.string.onboarding_4, R.string.description_onboarding_4),
        )
        // Turning off swipes keeps the page-index branches in initEvents as the only navigation
        // path.
        binding.viewPager.apply {
            isUserInputEnabled = false
            adapter = OnBoardingAdapter(this@InstallAppOnRokuActivity, list)
            setPageTransformer(OnboardingPageTransformer(26))
        }
        binding.dotsIndicator.attachTo(binding.viewPager)
    }

    override fun listenLiveData() = Unit

    override fun initEvents(): Unit = with(binding) {
        // Unlike a back press, this exit sets no result code.
        binding.titleText.setOnClickListener { finish() }
        pageImage.setOnClickListener {
            // Example: a tap on page 0 goes to 1, a tap on page 1 goes to 2, and a tap on page 2
            // shows the dialog.
            if (binding.viewPager.currentItem < 2) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
            } else if (binding.viewPager.currentItem == 2) {
                if (!installDialog.isAdded) installDialog.show(supportFragmentManager, null)
            } else if (binding.viewPager.currentItem == 3) {
                installApp()
            }
        }
        onBackPressedDispatcher.addCallback {
            setResult(RESULT_INSTALL_APP_FAILURE)
            finish()
        }
    }

    fun getRokuViewModel(): RokuViewModel {
        return viewModel
    }

    private fun installApp() {
        lifecycleScope.launch {
            // With no current device the coroutine ends and no request is sent.
            val device = getRokuViewModel().getCurrentDevice() ?: return@launch
            val status = getRokuViewModel().checkAppIsExists(device, "706454")
            // The launch request is sent only when checkAppIsExists returns false for the device.
            if (!status)
                RokuViewModel.callAPI(getRokuViewModel(), "launch/11?contentId=" + "706454")
        }
    }

    companion object {
        /**
         * This negative value differs from RESULT_OK (-1) and RESULT_CANCELED (0), so a caller can
         * tell this failure apart.
         */
        const val RESULT_INSTALL_APP_FAILURE = -90123
    }
}
