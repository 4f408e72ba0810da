/*
 * Runs a first-launch paywall screen with a looping intro video, an auto-scrolling horizontal
 * slider and a logo image that stays hidden until the view model's closeButtonLiveData turns true.
 * initViews wires the view model, starts its button countdown and logs that the paywall was shown,
 * while initEvents attaches click listeners and a back handler gated on the same LiveData. The
 * ExoPlayer is built fresh in every onResume and released in onPause, onStop and onDestroy, so it
 * exists only while the screen is in the foreground.
 */
package com.zalvevel.remotecontrol.tv.view.activity.iap

import app.adapter.SliderAdapter
import app.analytics.AnalyticsLogger
import android.view.View
import androidx.activity.addCallback
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.utils.IAPEvent
import com.zalvevel.remotecontrol.tv.utils.WrapContentLinearLayoutManager
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.base.BaseActivityIap
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import app.databinding.PaymentBindingBase
import android.view.ViewGroup
import app.iap.listeners.Iap1ClickListener
import app.iap.listeners.Iap1ScrollListener
import prefs.AppPreferences

class Iap1Activity : BaseActivityIap<PaymentBindingBase>(PaymentBindingBase::inflate) {
    /**
     * Null whenever the activity is not resumed; onResume assigns it and releasePlayer clears it.
     */
    private var player: ExoPlayer? = null

    override fun initViews() {
        binding.viewModel = paymentViewModel
        paymentViewModel.countDownShowBtn()

        marginListStatusBar(listOf(binding.logoImage, binding.textView84))
        animateViews(listOf(binding.priceText))

        AnalyticsLogger.logIapEvent(ShowPaymentFrom.TUTORIAL, iapState = IAPEvent.SHOW_IAP_FIRST)

        binding.rcv.apply {
            adapter = SliderAdapter(getSliderItems())
            layoutManager = WrapContentLinearLayoutManager(this@Iap1Activity, LinearLayoutManager.HORIZONTAL, false)
            addOnScrollListener(Iap1ScrollListener(this@Iap1Activity))
        }

        // Posted so the sizes are read after layout. The price text's bottom margin grows by the
        // navigation bar height, and the scroll target is any overflow past the scroll view plus
        // that margin: with the scroll view's bottom at 1800, the price text's at 2000 and a 40 +
        // 96 margin, endOffset is -200 and the target is 336. With no overflow the target is just
        // the margin.
        binding.contentScroll.post {
            val buttonParams = binding.priceText.layoutParams as ViewGroup.MarginLayoutParams
            buttonParams.bottomMargin += getNavigationBarHeight()
            val endOffset = binding.contentScroll.bottom - binding.priceText.bottom
            if (endOffset < 0) {
                binding.contentScroll.smoothScrollTo(0, Math.abs(endOffset) + buttonParams.bottomMargin)
            } else {
                binding.contentScroll.smoothScrollTo(0, buttonParams.bottomMargin)
            }
        }
    }

    override fun listenLiveData() {
        super.listenLiveData()
        // Only a true value reveals the logo image and fades it to full opacity; false leaves it
        // hidden, and a null value would throw on the !! below.
        paymentViewModel.closeButtonLiveData.observe(this) { isDone ->
            if (!isDone!!) return@observe

            binding.logoImage.visibility = View.VISIBLE
            binding.logoImage.animate().alpha(1f)
        }
    }

    override fun initEvents() {
        with(binding) {
            priceText.setOnClickListener(Iap1ClickListener(this@Iap1Activity, 0))
            logoImage.setOnClickListener(Iap1ClickListener(this@Iap1Activity, 1))
            subtitleText.setOnClickListener(Iap1ClickListener(this@Iap1Activity, 2))
            actionText.setOnClickListener(Iap1ClickListener(this@Iap1Activity, 3))
            titleText.setOnClickListener(Iap1ClickListener(this@Iap1Activity, 4))
        }

        // Back presses do nothing until closeButtonLiveData holds true. After that they open
        // MainActivity, clear the is_first_open_app flag and log the close.
        onBackPressedDispatcher.addCallback {
            if (paymentViewModel.closeButtonLiveData.value != true) return@addCallback
            openActivityAndFinish(MainActivity::class.java, true)
            AppPreferences.put(false, "is_first_open_app")
            AnalyticsLogger.logIapEvent(ShowPaymentFrom.TUTORIAL, iapState = IAPEvent.CLOSE_IAP_FIRST)
        }
    }

    /**
     * Repeat calls do nothing once player is null, so all three lifecycle hooks can call it in
     * turn.
     */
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
        // Builds a new player on every resume, looping the bundled intro video from the app's raw
        // resources, and restarts the slider's auto-scroll.
        val videoUri = "android.resource://" + this.packageName + "/" + R.raw.video_intro
        val player = ExoPlayer.Builder(this).build()
        binding.playerView.player = player

        player.setMediaItem(MediaItem.fromUri(videoUri))
        player.prepare()
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.playWhenReady = true
        this.player = player

        startAutoScroll(binding.rcv)
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }
}
