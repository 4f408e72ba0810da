/*
 * Shows an in-app purchase screen with a looping raw-resource video, a gradient-tinted privacy
 * link, and a close button that appears only when the shared payment view model allows it.
 * initData feeds the billing manager's in-app list into that activity-scoped view model and asks
 * it for product details. The pay and privacy taps hand the resulting detailIAP value to the
 * billing purchase flow. listenLiveData reacts to each billing result, and the ordinal 3 and 0
 * paths, close and back all pass false for the is_first_open_app key and open MainNewActivity. The
 * ExoPlayer is rebuilt on every resume and released on stop and destroy.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.R as RCR
import com.zalvevel.remotecontrol.tv.databinding.FragmentIapDeviceBinding
import com.zalvevel.remotecontrol.tv.utils.IAPEvent
import com.zalvevel.remotecontrol.tv.view.activity.MainNewActivity
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.viewmodel.PaymentViewModel
import prefs.AppPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger

class FragmentIapDevice :
    BaseFragment<FragmentIapDeviceBinding>(FragmentIapDeviceBinding::inflate) {

    /**
     * Scoped to the activity, so the product list, detailIAP and canClickClose are shared with any
     * other fragment of the same activity that uses this view model.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModels()

    override fun initData() {
        // Each emission of the in-app list is handed to the view model through addOnList; the
        // observer is tied to the view lifecycle, so it stops when the view is destroyed.
        BillingManager.getInstance(requireActivity()).queryInAppList()
            .observe(viewLifecycleOwner) {
                Log.d("BaseActivityIap", it.size.toString())

                paymentViewModel.addOnList(it)
            }
        paymentViewModel.queryProductDetails()
        AnalyticsLogger.logIapEvent(
            ShowPaymentFrom.IAP_TUTORIAL, iapState = IAPEvent.SHOW_IAP_FIRST
        )
    }

    override fun initView() {
        setupView(binding.textView172)
        setupView(binding.btnClose)
        // Vertical gradient from the top of the text down one text-size height; with null
        // positions the two colors are spread evenly, and CLAMP holds the end colors outside that
        // span.
        val textShader =
            LinearGradient(
                0f,
                0f,
                0f,
                binding.tvPrivacy.textSize,
                intArrayOf(
                    ContextCompat.getColor(
                        requireContext(),
                        RCR.color.color_59CFFF
                    ),
                    ContextCompat.getColor(
                        requireContext(),
                        RCR.color.color_248EFF
                    )
                ),
                null,
                Shader.TileMode.CLAMP
            )

        binding.tvPrivacy.paint.setShader(textShader)

    }

    override fun initEmpty() {

    }

    override fun listenLiveData() {
        // Only a true value acts; false leaves the button as it is, so once shown it stays shown.
        paymentViewModel.canClickClose.observe(this) {
            if (it) {
                binding.btnClose.visibility = View.VISIBLE
                binding.btnClose.animate().alpha(1f)
            }
        }
        BillingManager.getInstance(requireActivity())
            .getBillingDataLiveData()
            .observe(viewLifecycleOwner) {
                Log.d("BillingManager", it.toString())
                // Runs for every billing result, before the state is examined.
                paymentViewModel.connectToOpenApp()
                // Branches on the ordinal of the billing result's state
                when (it.type.ordinal) {
                    // Shows purchase_successful, logs the payment result as true, sets the
                    // activity result, then leaves for MainNewActivity.
                    3 -> {
                        Toast.makeText(
                            requireActivity(),
                            getString(RCR.string.purchase_successful),
                            Toast.LENGTH_SHORT
                        ).show()
                        AnalyticsLogger.logPaymentResult(
                            ShowPaymentFrom.FIRST_OPEN, it.purchase,
                            true
                        )

                        AnalyticsLogger.logIapCommon(
                            it.purchase,
                            ShowPaymentFrom.FIRST_OPEN
                        )
                        requireActivity().setResult(304985)
                        ConfigStore.containValue(false, "is_first_open_app")
                        openActivity(MainNewActivity::class.java, true)

                    }

                    // Same exit as ordinal 3, but with the ber message and the payment result
                    // logged as false.
                    0 -> {
                        Toast.makeText(
                            requireActivity(),
                            getString(RCR.string.ber),
                            Toast.LENGTH_SHORT
                        ).show()
                        AnalyticsLogger.logPaymentResult(
                            ShowPaymentFrom.FIRST_OPEN, it.purchase,
                            false
                        )

                        AnalyticsLogger.logIapCommon(
                            it.purchase,
                            ShowPaymentFrom.FIRST_OPEN
                        )
                        requireActivity().setResult(304985)
                        ConfigStore.containValue(false, "is_first_open_app")
                        openActivity(MainNewActivity::class.java, true)

                    }

                    // Shows purchase_cancel only, so the user stays on this screen; any ordinal
                    // other than 3, 0 or 4 does nothing beyond the log and connectToOpenApp.
                    4 -> {
                        Toast.makeText(
                            requireActivity(),
                            getString(RCR.string.purchase_cancel),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            }
    }


    override fun listener() {
        binding.tvPay.setOnClickListener {
            AnalyticsLogger.logIapEvent(ShowPaymentFrom.FIRST_OPEN, iapState = IAPEvent.CLICK_IAP)
            // Does nothing when product details have not arrived yet.
            paymentViewModel.detailIAP.value?.let { it1 ->
                BillingManager.getInstance(requireActivity())
                    .launchPurchaseFlow(requireActivity(), it1)
            }


        }

        binding.btnClose.setOnClickListener {
            ConfigStore.containValue(false, "is_first_open_app")
            openActivity(MainNewActivity::class.java, true)

        }
        // Registered without a lifecycle owner, this callback stays enabled and consumes every
        // back press; navigation happens only when canClickClose is true, otherwise back is
        // ignored.
        requireActivity().onBackPressedDispatcher.addCallback {
            if (paymentViewModel.canClickClose.value == true) {
                ConfigStore.containValue(false, "is_first_open_app")
                openActivity(MainNewActivity::class.java, true)
            }
        }
        binding.clGchPls.setOnClickListener {
        }
        binding.clTimWls.setOnClickListener {
        }
        binding.clCheckMx.setOnClickListener {
        }
        // Tapping the privacy text starts the same purchase flow as tvPay, but without logging the
        // click event.
        binding.tvPrivacy.setOnClickListener {
            paymentViewModel.detailIAP.value?.let { it1 ->
                BillingManager.getInstance(requireActivity())
                    .launchPurchaseFlow(requireActivity(), it1)
            }
        }
    }

    @OptIn(UnstableApi::class)
    var player: ExoPlayer? = null

    /**
     * Releases any player still held; the null-safe calls make this a no-op when onStop has
     * already released it.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.setPlayWhenReady(false)
        player?.release()
        player = null
    }

    override fun onResume() {
        super.onResume()
        val videoUrl = "android.resource://" + requireActivity().packageName + "/" + RCR.raw.iap_v

        // Releases a leftover player before building a new one, so at most one instance is held.
        player?.release()
        player = ExoPlayer.Builder(requireActivity()).build()
        binding.vPayment.player = player
        player?.setMediaItem(
            MediaItem.fromUri(
                Uri.parse(videoUrl)
            )
        )

        player?.prepare()

        // REPEAT_MODE_ONE loops the single video indefinitely.
        player?.setRepeatMode(Player.REPEAT_MODE_ONE)

        player?.setPlayWhenReady(true)
        // Prices are read from detailIAP at resume time; if details have not loaded yet, null is
        // passed to the format string.
        binding.content.text = getString(
            RCR.string.content_privacy,
            paymentViewModel.detailIAP.value?.prices
        )
        // The fade-in starts 3000 ms after each resume; lifecycleScope cancels the wait if the
        // fragment is destroyed first.
        lifecycleScope.launch {
            delay(3000)
            binding.content.animate().alpha(1f)
        }
    }

    /**
     * Releasing here stops the video while the screen is hidden, so onResume must build a fresh
     * player.
     */
    override fun onStop() {
        super.onStop()
        player?.setPlayWhenReady(false)
        player?.release()
        player = null
    }
}
