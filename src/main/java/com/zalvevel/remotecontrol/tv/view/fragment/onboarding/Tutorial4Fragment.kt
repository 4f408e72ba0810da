/*
 * Runs the onboarding subscription screen: it loops a bundled video, shows a weekly price line,
 * starts a weekly subscription purchase and leaves for MainActivity once the user buys, cancels or
 * closes. BillingManager LiveData feeds product details into the activity-scoped PaymentViewModel
 * and purchase results into the handler in initObservers. The close button appears only after the
 * view model's countdown sets closeButtonLiveData to true, and the close button and back handling
 * read that same value. The player is built in onResume and released in onPause, onStop and
 * onDestroy.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import app.analytics.AnalyticsLogger
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.pellalia.beta_jsc_lib.iap.StatePurchase
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.R
import app.databinding.PlayerBinding2
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.utils.IAPEvent
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.viewmodel.PaymentViewModel
import prefs.AppPreferences

class Tutorial4Fragment : BaseFragment<PlayerBinding2>(PlayerBinding2::inflate) {
    /**
     * Activity-scoped, so payment details and the close-button countdown are shared with other
     * fragments hosted by the same activity.
     */
    private val viewModel by activityViewModels<PaymentViewModel>()
    /**
     * Holds a player only from onResume until the next onPause, onStop or onDestroy, and is null
     * at other times.
     */
    private var player: ExoPlayer? = null
    override fun initViews() {
        val billingEventBus = BillingManager.getInstance(requireActivity())
        billingEventBus.listPaymentDetail.observe(viewLifecycleOwner) {
            Log.d("BaseActivityIap", "${it.size}")
            viewModel.updatePaymentDetails(it.toMutableList())
        }
        // Starts the countdown whose true value on closeButtonLiveData reveals the close button in
        // initObservers.
        viewModel.countDownShowBtn()

        AnalyticsLogger.logIapEvent(ShowPaymentFrom.IAP_TUTORIAL, iapState = IAPEvent.SHOW_IAP_FIRST)
    }


    override fun initListeners() {
        addNavBarMarginToList(listOf(binding.textTitle))
        addStatusBarMargin(binding.btnClose)
    }

    override fun initData2() {

    }

    override fun initObservers() {
        viewModel.closeButtonLiveData.observe(this) {
            // A false value does nothing, so once the button is shown it stays visible.
            if (it) {
                binding.btnClose.visibility = View.VISIBLE
                binding.btnClose.animate().alpha(1f)
            }
        }

        val billingEventBus = BillingManager.getInstance(requireActivity())
        billingEventBus.eventPurchase.observe(viewLifecycleOwner) {
            Log.d("BillingManager", it.toString())
            // Every purchase event ends the loading state, including Pending and states that fall
            // to the else branch.
            viewModel.isLoading.set(false)
            when (it.statePurchase) {
                StatePurchase.Pending -> {
                }

                // Success and Cancel leave by the same path: set the activity result, clear the
                // first-open flag and open MainActivity. They differ only in the toast and the
                // boolean passed to logPaymentResult.
                StatePurchase.Success -> {
                    Toast.makeText(requireActivity(), getString(R.string.str_subcribed_success), Toast.LENGTH_SHORT).show()
                    AnalyticsLogger.logPaymentResult(ShowPaymentFrom.FIRST_OPEN, it.idProduct, true)
                    AnalyticsLogger.logIapCommon(it.idProduct, ShowPaymentFrom.FIRST_OPEN)
                    requireActivity().setResult(304985)
                    AppPreferences.put(false, "is_first_open_app")
                    openActivity(MainActivity::class.java, true)
                }

                // An error only shows a toast, so the user stays on this screen and can try again.
                StatePurchase.Error -> {
                    Toast.makeText(requireActivity(), getString(R.string.purchase_error), Toast.LENGTH_SHORT).show()
                }

                StatePurchase.Cancel -> {
                    Toast.makeText(requireActivity(), getString(R.string.str_subcribed_fail), Toast.LENGTH_SHORT).show()
                    AnalyticsLogger.logPaymentResult(ShowPaymentFrom.FIRST_OPEN, it.idProduct, false)
                    AnalyticsLogger.logIapCommon(it.idProduct, ShowPaymentFrom.FIRST_OPEN)
                    requireActivity().setResult(304985)
                    AppPreferences.put(false, "is_first_open_app")
                    openActivity(MainActivity::class.java, true)
                }

                else -> {
                }
            }
        }
    }

    private fun releasePlayer() {
        // Does nothing when no player exists, and setting the field to null after release keeps
        // repeated calls from touching a released player.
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
        // Tutorial video bundled as a raw resource, played in a loop
        val videoUrl = "android.resource://${requireContext().packageName}/${R.raw.purchase}"

        // A new player is built on every resume, and the previous one was released in onPause, so
        // at most one player is alive.
        player = ExoPlayer.Builder(requireActivity()).build().also { exoPlayer ->
            binding.playerView.player = exoPlayer
            val mediaItem = MediaItem.fromUri(videoUrl)
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare()
            exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
            exoPlayer.playWhenReady = true
        }

        // The saved device chooses the price line: with a device it shows the weeklyPremium price,
        // and without one the weeklyPremiumOffer price plus a period. Prices are read once per
        // resume, so details that arrive later appear only after the next resume.
        val device = AppPreferences.get("device") as Device?
        if (device != null) {
            val text = requireContext().getString(
                R.string.str_time_close,
                viewModel.weeklyPremium.get()?.prices,
            )
            binding.textDuration.text = text
        } else {
            val text = requireContext().getString(
                R.string.str_trial_purchase_tutorial,
                viewModel.weeklyPremiumOffer.get()?.prices,
                getString(R.string.str_period)
            )
            binding.textDuration.text = text
        }
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun initAdapters() {
        binding.btnClose.setOnClickListener(View.OnClickListener {
            // Once the countdown has finished, closing goes to MainActivity. Before that it
            // finishes the whole task.
            if (viewModel.closeButtonLiveData.value == true) {
                AppPreferences.put(false, "is_first_open_app")
                openActivity(MainActivity::class.java, true)
            } else {
                requireActivity().finishAffinity()
            }
        })

        // The callback stays enabled, so it consumes every back press. Before the countdown
        // finishes it does nothing, which keeps the user on this screen.
        requireActivity().onBackPressedDispatcher.addCallback {
            if (viewModel.closeButtonLiveData.value == true) {
                AppPreferences.put(false, "is_first_open_app")
                openActivity(MainActivity::class.java, true)
            }
        }

        binding.textTitle.setOnClickListener(View.OnClickListener {
            // Without a saved device the weekly offer is bought (the price line shows it), else the weekly plan.
            BillingManager.getInstance(requireActivity()).buySubscription(requireActivity(), if (AppPreferences.get<Device>("device") == null) "sub_week_offer" else "sub_week")
        })
        binding.textSubtitle.setOnClickListener(View.OnClickListener {
            // Only the "sub_week" id is queried here, not "sub_week_offer".
            BillingManager.getInstance(requireActivity()).listPurchasesById("sub_week")
        })
    }
}
