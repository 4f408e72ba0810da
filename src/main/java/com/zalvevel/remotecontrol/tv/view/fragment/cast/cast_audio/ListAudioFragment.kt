/*
 * Lists paged audio items from the activity-scoped CastAudioViewModel and decides what a tap on an
 * item does. With Wi‑Fi on, stored preferences decide, in order, between the IR remote activity,
 * the preview screen, the payment screen and an ad shown first; with Wi‑Fi off, a connection
 * banner flashes. A load-state listener shows the empty view once a refresh finishes with no
 * items. The header back button always shows an ad before finishing the activity, while system
 * back skips the ad in tier-1 locales.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_audio

import app.analytics.AnalyticsLogger
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalvevel.remotecontrol.tv.R
import app.databinding.RecyclerTextBinding
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.utils.WrapContentLinearLayoutManager
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceIRActivity
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseCastFragment
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastAudioViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.animation.VisibilityAnimationListener
import app.media.MediaAdapter
import androidx.paging.LoadState.NotLoading as SearchEvent
import androidx.paging.CombinedLoadStates
import prefs.AppPreferences

class ListAudioFragment : BaseCastFragment<RecyclerTextBinding>(RecyclerTextBinding::inflate) {

    private val audioViewModel: CastAudioViewModel by activityViewModels()

    /**
     * The adapter and this callback belong to the fragment, not its view, so they outlive view
     * recreation.
     */
    private val adapter = MediaAdapter { item ->
        val context = requireContext()
        if (isWifiConnected(context)) {
            val localeTier1: Boolean = AppPreferences.get(false, "locale_tier1")
            val navigateToPreview = {
                resetPlayerState()
                findNavController().navigate(
                    ListAudioFragmentDirections.actionListAudioToPreview(
                        item.mediaModel,
                        item.position
                    )
                )
            }
            // Without a paired device outside tier-1 locales the user is sent to the IR remote first
            when {
                // Runs after the ad, when the fragment may be detached; isAdded guards only the
                // activity launch, and "check_cast" is stored either way.
                !localeTier1 && AppPreferences.get<Device>("device") == null -> {
                    showAdsThen {
                        if (isAdded) openActivity(DeviceIRActivity::class.java, false)
                        AppPreferences.put(true, "check_cast")
                    }
                }

                // Checked after the device branch, so a purchaser outside tier-1 locales with no
                // saved device still goes to the IR remote.
                AppPreferences.get(false, "is_purchase") -> navigateToPreview()

                // Non-tier-1 users never reach the click-count check below, so only tier-1 users
                // can be sent to payment here.
                !localeTier1 -> showAdsThen(navigateToPreview)

                // When checkCastClickCount returns true, the payment screen opens in place of the
                // preview.
                AnalyticsLogger.checkCastClickCount() -> {
                    openPayment(ShowPaymentFrom.CAST_AUDIO)
                }

                else -> showAdsThen(navigateToPreview)
            }
        } else {
            // The banner animation starts only when the banner is hidden, so taps while it is
            // showing don't restart it.
            binding.tvWifiConnection.run {
                val oldVisibility = visibility
                clearAnimation()
                val animation = AnimationUtils.loadAnimation(
                    this.context,
                    R.anim.animation_fade_in_out_cast
                )
                animation.setAnimationListener(VisibilityAnimationListener(this, 2))
                if (oldVisibility == View.INVISIBLE || oldVisibility == View.GONE) {
                    visibility = View.VISIBLE
                    startAnimation(animation)
                }
            }
        }
    }

    /**
     * SearchEvent is an alias for LoadState.NotLoading, so the empty view changes only after a
     * refresh completes.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { state ->
        if (state.refresh is SearchEvent) {
            if (adapter.itemCount == 0) {
                binding.includedItem.emptyView.visibility = View.VISIBLE
            } else {
                binding.includedItem.emptyView.visibility = View.GONE
            }
        }
    }

    override fun initViews() {
    }

    override fun initListeners() {
        addStatusBarMargin(binding.contentLayout.btnBack)
        binding.title = getString(R.string.show_cast_audios)
        binding.recyclerView.run {
            setHasFixedSize(true)
            layoutManager = WrapContentLinearLayoutManager(requireContext())
            adapter = this@ListAudioFragment.adapter
        }
        initConfigWithDeviceCurrent()

        // Tells the shared cast view model that this screen casts audio.
        castViewModel.typeCastLive.set(TypeCast.AUDIO)
    }

    override fun initAdapters() {
    }

    override fun initObservers() {
        // collectLatest drops an earlier submitData when new PagingData arrives; collection stops
        // with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            audioViewModel.audioPagingFlow.collectLatest {
                adapter.submitData(it)
            }
        }

        // The listener is removed before it is added so that running this again after the view is
        // recreated leaves only one registration.
        adapter.removeLoadStateListener(loadStateListener)
        adapter.addLoadStateListener(loadStateListener)

        // Sets the first state before any load-state event arrives; an empty adapter shows the
        // empty view.
        if ((binding.recyclerView.adapter?.itemCount ?: 0) > 0)
            binding.includedItem.emptyView.visibility = View.GONE
        else
            binding.includedItem.emptyView.visibility = View.VISIBLE
    }

    override fun initData2() {
        binding.contentLayout.btnBack.setOnClickListener {
            showAdsThen {
                requireActivity().finish()
            }
        }
        // Tied to viewLifecycleOwner, so the callback goes away with the view and is not
        // registered twice.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val localeTier1: Boolean = AppPreferences.get(false, "locale_tier1")
            if (localeTier1) {
                requireActivity().finish()
            } else {
                showAdsThen {
                    requireActivity().finish()
                }
            }
        }
    }
}
