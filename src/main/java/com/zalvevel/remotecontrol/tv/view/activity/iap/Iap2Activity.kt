/*
 * Runs a video paywall with a looping intro video, a ten-minute countdown and a close button that
 * appears once the view model's closeButtonLiveData turns true. showPaymentFrom, from the base
 * class, sets both the analytics source and where closing leads. startPurchase logs the click and
 * hands the product id to the billing library. The player lives only from onResume until the next
 * onPause, onStop or onDestroy, and the back handler reaches handleClose only after closing is
 * allowed.
 */
package com.zalvevel.remotecontrol.tv.view.activity.iap

import app.analytics.AnalyticsLogger
import android.content.pm.ApplicationInfo
import android.view.View
import androidx.activity.addCallback
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.utils.IAPEvent
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.base.BaseActivityIap
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import app.databinding.PaymentVideoBinding
import android.view.ViewGroup
import app.iap.listeners.Iap2ClickListener
import paywall.Iap2CountDownTimer
import prefs.AppPreferences

class Iap2Activity : BaseActivityIap<PaymentVideoBinding>(PaymentVideoBinding::inflate) {

    private var player: ExoPlayer? = null
    /**
     * 10 × 60 × 1000 = 600,000 ms, the ten-minute span given to Iap2CountDownTimer.
     */
    private val countdownMillis = 10 * 60 * 1000L

    /** Whether this is a debuggable build. */
    private val isDebug get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override fun initData() {
        super.initData()
        binding.viewModel = paymentViewModel
        AnalyticsLogger.logIapEvent(showPaymentFrom, iapState = IAPEvent.SHOW_IAP)
    }

    override fun initViews() {
        marginStatusBar(binding.btnClose)
        paymentViewModel.countDownShowBtn()
        // The discount view shows "00" before the timer is started.
        binding.discountView.text = "00"
        Iap2CountDownTimer(this, countdownMillis).start()
        // This is the same post-layout scroll as the first paywall, but anchored on separator5.
        // Its bottom margin gains the navigation bar height, and the scroll target is any overflow
        // below the scroll view plus that margin, or just the margin when nothing overflows.
        binding.scrollView.post {
            val buttonParams = binding.separator5.layoutParams as ViewGroup.MarginLayoutParams
            buttonParams.bottomMargin += getNavigationBarHeight()
            val endOffset = binding.scrollView.bottom - binding.separator5.bottom
            if (endOffset < 0) {
                binding.scrollView.smoothScrollTo(0, Math.abs(endOffset) + buttonParams.bottomMargin)
            } else {
                binding.scrollView.smoothScrollTo(0, buttonParams.bottomMargin)
            }
        }
    }

    override fun listenLiveData() {
        super.listenLiveData()
        // Only a true value shows the close button and fades it in; a null value would throw on
        // the !! below.
        paymentViewModel.closeButtonLiveData.observe(this) { currentTime ->
            if (!currentTime!!) return@observe

            binding.btnClose.visibility = View.VISIBLE
            binding.btnClose.animate().alpha(1f)
        }
    }

    override fun initEvents() {
        binding.apply {
            btnClose.setOnClickListener(Iap2ClickListener(this@Iap2Activity, 0))
            descriptionView.setOnClickListener(Iap2ClickListener(this@Iap2Activity, 1))
            titleView.setOnClickListener(Iap2ClickListener(this@Iap2Activity, 2))
            subtitleView.setOnClickListener(Iap2ClickListener(this@Iap2Activity, 3))
            separator4.setOnClickListener(Iap2ClickListener(this@Iap2Activity, 4))
            separator3.setOnClickListener(Iap2ClickListener(this@Iap2Activity, 5))
            separator5.setOnClickListener(Iap2ClickListener(this@Iap2Activity, 6))
        }

        // Back is ignored while closeButtonLiveData is not true.
        onBackPressedDispatcher.addCallback {
            if (paymentViewModel.closeButtonLiveData.value != true) return@addCallback
            handleClose()
        }
    }

    /**
     * In debuggable builds the stored count_click_control is lowered first. When locale_tier1 is
     * set it drops by 10 from its stored value (default 1), so 25 becomes 15; otherwise it becomes
     * AnalyticsLogger.getClickControlCount() minus 5. The close is then logged: from onboarding
     * the screen goes to MainActivity, and from anywhere else it finishes with result code -999
     * for the caller.
     */
    fun handleClose() {
        if (isDebug) {
            if (AppPreferences.get(false, "locale_tier1")) {
                val numb = AppPreferences.get(1, "count_click_control") - 10
                AppPreferences.put(numb, "count_click_control")
            } else {
                val numb = AnalyticsLogger.getClickControlCount() - 5
                AppPreferences.put(numb, "count_click_control")
            }
        }

        AnalyticsLogger.logIapEvent(showPaymentFrom, iapState = IAPEvent.CLOSE_IAP)

        if (showPaymentFrom == ShowPaymentFrom.ON_BOARDING) {
            openActivityAndFinish(MainActivity::class.java, true)
        } else {
            setResult(-999)
            finish()
        }
    }

    fun startPurchase(productId: String) {

        // The event type is "click" only when isLoading holds false; a true or null value gives a
        // null type.
        val eventType = if (paymentViewModel.isLoading.get() == false) {
            "click"
        } else {
            null
        }
        AnalyticsLogger.logIapEvent(
            show = showPaymentFrom,
            type = eventType,
            iapState = IAPEvent.CLICK_IAP,
            productId = productId
        )

        // The purchase flow is handed to the BillingManager singleton along with this activity and
        // the product id.
        BillingManager.getInstance(this).buySubscription(this, productId)
    }

    fun releasePlayer() {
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
        // Unlike the first paywall, resuming only rebuilds and starts the looping intro player,
        // with no slider to auto-scroll.
        val videoUri = "android.resource://$packageName/${R.raw.video_intro}"
        val player = ExoPlayer.Builder(this).build()
        binding.playerView.player = player
        player.setMediaItem(MediaItem.fromUri(videoUri.toUri()))
        player.prepare()
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.playWhenReady = true
        this.player = player
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }
}
