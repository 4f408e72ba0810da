/*
 * Runs a full-screen tutorial step whose next button either tells DeviceViewModel to move on or
 * opens BottomSheetTTNew. The latest value from readyLiveData is cached in liveDataReady, so each
 * tap acts on whatever was last observed. The view model is first set to false, a tap while not
 * ready pauses the animator before showing the sheet, and cancelling the sheet resumes it.
 */
package com.zalvevel.remotecontrol.tv.view.activity.on_boarding

import android.animation.ObjectAnimator
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.zalvevel.remotecontrol.tv.databinding.ActivityTutorialNewBinding
import com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew.BottomSheetTTNew
import com.zalvevel.remotecontrol.tv.viewmodel.DeviceViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TutorialNewActivity : BaseActivity<ActivityTutorialNewBinding>(ActivityTutorialNewBinding::inflate, 0) {

    private val viewModel: DeviceViewModel by viewModels()
    private var animator: ObjectAnimator? = null
    /**
     * One sheet instance is reused across taps, so the cancel action registered in listeners
     * applies to every showing.
     */
    private val bottomSheet = BottomSheetTTNew()
    /**
     * Stays false until readyLiveData emits, so a tap before any emission opens the bottom sheet
     * instead of advancing.
     */
    private var liveDataReady: Boolean = false
    override fun onInitViewModel() {
        viewModel.updateState(false)
    }

    override fun onResume() {
        super.onResume()
        val decorView = window.decorView
        // Hides the navigation bar in sticky immersive mode; the same flags are set again when the
        // window regains focus.
        val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        decorView.systemUiVisibility = uiOptions
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val decorView = window.decorView
            val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            decorView.systemUiVisibility = uiOptions
        }
    }

    override fun onInitData() {
        binding.setLoading( false)
    }

    override fun listenLiveData() {
        viewModel.readyLiveData.observe(this) { ready ->
            liveDataReady = ready
        }
    }

    override fun listeners() {
        binding.btnNext.setOnClickListener {
            binding.btnNext.isEnabled = false
            // Re-enable the button after a short delay to avoid repeated taps
            lifecycleScope.launch {
                // The button stays disabled for 1000 ms, and the coroutine belongs to
                // lifecycleScope, so it is cancelled if the activity is destroyed first.
                delay(1000)
                binding.btnNext.isEnabled = true
            }
            // Ready advances the view model; not ready keeps the user here and explains via the
            // sheet.
            if (liveDataReady) {
                viewModel.updateState(true)
            } else {
                animator?.pause()
                bottomSheet.show(supportFragmentManager, bottomSheet.tag)
            }
        }

        bottomSheet.setOnCancelAction {
            animator?.resume()
        }

        // Back navigation is disabled on this screen
        onBackPressedDispatcher.addCallback {
        }
    }
}
