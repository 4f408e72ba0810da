/*
 * Paywall screen that loops a bundled video in the background, logs analytics events and starts
 * subscription purchases through BillingManager. The payment view model is bound in initData,
 * which also logs the show event; initViews starts the view model's close-button countdown and
 * scrolls to the bottom. Once closeButtonLiveData emits true, the close button fades in and back
 * presses start closing the screen. The player is built in onResume only when none is held, and is
 * released in onPause, onStop and onDestroy.
 */
package com.zalvevel.remotecontrol.tv.view.activity.iap

import app.analytics.AnalyticsLogger
import android.net.Uri
import android.view.View
import androidx.activity.addCallback
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.R
import app.databinding.PaymentBinding3
import com.zalvevel.remotecontrol.tv.utils.Constants
import com.zalvevel.remotecontrol.tv.utils.IAPEvent
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.base.BaseActivityIap
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom

class IapActivity : BaseActivityIap<PaymentBinding3>(PaymentBinding3::inflate) {

    /**
     * Null whenever no player is held; releasePlayer resets it to null so the next onResume builds
     * a fresh one.
     */
    private var player: ExoPlayer? = null

    override fun initData() {
        super.initData()
        binding.apply {
            viewModel = getPaymentViewModel()
        }
        AnalyticsLogger.logIapEvent(showPaymentFrom, iapState = IAPEvent.SHOW_IAP)
    }

    override fun initViews() {
        marginStatusBar(binding.btnClose)
        getPaymentViewModel().countDownShowBtn()
        animateViews(listOf(binding.pricePrimaryText))
        // Posting waits until layout has measured the content, so fullScroll reaches the real
        // bottom.
        binding.scrollContainer.post { binding.scrollContainer.fullScroll(View.FOCUS_DOWN) }
    }

    override fun listenLiveData() {
        super.listenLiveData()
        getPaymentViewModel().closeButtonLiveData.observe(this) {
            // Only true reveals the button; false is ignored, so nothing here hides it again.
            if (it) {
                binding.btnClose.visibility = View.VISIBLE
                binding.btnClose.animate().alpha(1f)
            }
        }
    }

    override fun initEvents() {
        binding.apply {
            btnClose.setOnClickListener {
                closeIap()
            }
            // Several views share a product: dividerView, footerDivider and pricePrimaryText all
            // buy PRODUCT_ID_PRIMARY.
            priceSecondaryText.setOnClickListener {
                purchase(Constants.PRODUCT_ID_WEEK_3)
            }
            titleText.setOnClickListener {
                purchase(Constants.PRODUCT_ID_YEAR_2)
            }
            dividerView.setOnClickListener {
                purchase(Constants.PRODUCT_ID_PRIMARY)
            }
            footerDivider.setOnClickListener {
                purchase(Constants.PRODUCT_ID_PRIMARY)
            }
            pricePrimaryText.setOnClickListener {
                purchase(Constants.PRODUCT_ID_PRIMARY)
            }
            subtitleText.setOnClickListener {
                // Forwards to pricePrimaryText so its purchase and logging run unchanged.
                binding.pricePrimaryText.performClick()
            }
        }
        // While the close button is hidden (value false or null) the callback still consumes back,
        // so the press does nothing.
        onBackPressedDispatcher.addCallback {
            if (getPaymentViewModel().closeButtonLiveData.value == true) {
                closeIap()
            }
        }
    }

    fun closeIap() {
        AnalyticsLogger.logIapEvent(showPaymentFrom, iapState = IAPEvent.CLOSE_IAP)
        // From onboarding, the user continues to MainActivity; any other source returns result
        // code -999 to the caller and finishes.
        if (showPaymentFrom == ShowPaymentFrom.ON_BOARDING) {
            openActivityAndFinish(MainActivity::class.java, true)
        } else {
            setResult(-999)
            finish()
        }
    }

    fun purchase(it: String) {
        AnalyticsLogger.logIapEvent(
            showPaymentFrom,
            type = if (getPaymentViewModel().isLoading.get() == false) {
                "click"
            } else {
                // The type is "click" only when isLoading reads false; true or null logs a null
                // type.
                null
            },
            iapState = IAPEvent.CLICK_IAP,
            productId = it
        )
        // The click is logged before the billing flow starts, whatever its outcome.
        BillingManager.getInstance(this).buySubscription(this, it)
    }

    fun releasePlayer() {
        // Stops playback before freeing the player; later calls do nothing because the field is
        // already null.
        player?.apply {
            playWhenReady = false
            release()
        }
        player = null
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        if (player == null) {
            // Points at the raw video resource inside this app's own package.
            val videoURI =
                "android.resource://" + packageName + "/" + R.raw.final_3
            // This local shadows the field, which is assigned only after setup finishes.
            val player = ExoPlayer.Builder(this).build()
            binding.playerView.player = player
            player.setMediaItem(MediaItem.fromUri(Uri.parse(videoURI)))
            player.prepare()
            // Loops the single media item forever.
            player.repeatMode = Player.REPEAT_MODE_ONE
            player.playWhenReady = true
            this.player = player
        }
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
