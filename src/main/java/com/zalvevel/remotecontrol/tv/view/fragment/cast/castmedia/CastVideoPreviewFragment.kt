/*
 * Casts a video picked by URI to the stored TV device and, once the cast succeeds, plays a local
 * ExoPlayer preview of the same URI whose position is copied into the shared CastViewModel.
 * initListeners starts the cast, listenLiveData starts the player when castSuccess turns true and
 * recasts when reconnectWifi turns true, and listener drives both the local player and the base
 * class's remote media commands from the control buttons. The player exists only between a
 * successful cast or onResume and the next onStop, which releases it.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia

import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import app.databinding.CastFragmentBinding
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.CommonUtils
import com.zalvevel.remotecontrol.tv.utils.checknetwork.ConnectivityObserver
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseCastFragment
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navargs.CastVideoPreviewFragmentArgs
import prefs.AppPreferences

class CastVideoPreviewFragment : BaseCastFragment<CastFragmentBinding>(CastFragmentBinding::inflate) {
    val navArgs by navArgs<CastVideoPreviewFragmentArgs>()
    /**
     * Scoped to the activity, so cast state such as castSuccess and isPlay is shared with other
     * fragments of that activity.
     */
    val viewModel: CastViewModel by activityViewModels()

    /**
     * Null whenever the fragment is stopped; onResume rebuilds it only if the cast had already
     * succeeded.
     */
    var player: ExoPlayer? = null
    override fun initViews() {
    }

    override fun onResume() {
        super.onResume()
        if (player == null && viewModel.castSuccess.value == true) {
            initializePlayer()
        }
        // Tier-1 locales hide the banner area entirely; every other locale loads a banner into the
        // shimmer container on each resume.
        if (CommonUtils.isLocaleTier1()) {
            binding.shimmerContainer.root.visibility = View.GONE
        } else {
            InterstitialAdManager.loadBanner(
                binding.shimmerContainer.containerExpandedAds,
                binding.shimmerContainer.shimmerContainerExpanded,
                CommonUtils.getAdSize(binding.shimmerContainer.root, requireActivity())
            )
        }
    }
    override fun onStop() {
        player?.release()
        player = null
        super.onStop()
    }
    override fun initListeners() {
        // Samsung, VIDAA and LG all take the server-based cast; any other type, or no stored
        // device, falls through to castMedia with false, while the reconnect observer passes true.
        // The stored device is read again for each comparison.
        if ((AppPreferences.get("device") as Device?)?.typeDevices == TypeDevices.SAMSUNG){
            viewModel.castMediaWithServer(navArgs.uri.toUri())
        }else if ((AppPreferences.get("device") as Device?)?.typeDevices == TypeDevices.VIDAA){
            viewModel.castMediaWithServer(navArgs.uri.toUri())
        }
        else if ((AppPreferences.get("device") as Device?)?.typeDevices == TypeDevices.LG){
            viewModel.castMediaWithServer(navArgs.uri.toUri())
        }
        else{
            viewModel.castMedia(navArgs.uri.toUri(), false)
        }
        addStatusBarMargin(binding.statusView.btnBack)
        addNavBarMarginToList(mutableListOf(binding.shimmerContainer.root))
        // Clearing reconnectWifi keeps its observer from recasting on a stale true value left by
        // an earlier screen.
        viewModel.getState.value = ConnectivityObserver.StatusNetwork.IDLE
        viewModel.reconnectWifi.value = false
        viewModel.typeCastLive.set(TypeCast.VIDEO)
        binding.viewModel = viewModel
        binding.deviceAddress = navArgs.uri
        binding.deviceName = CommonUtils.getFileName(requireContext(), navArgs.uri.toUri())
        binding.statusView.tvTitle.isSelected = true
    }

    override fun initData2() {

    }

    override fun listenLiveData() {
        observeLg()
        viewModel.uploadedUri.observe(viewLifecycleOwner) {
            // The emitted URI is asserted non-null before it is passed on as a video upload.
            uploadFileSuccess(it!!, TypeShowIAP.VIDEO)
        }
        viewModel.castSuccess.observe(viewLifecycleOwner) {
            if (it) {
                initializePlayer()
            }
        }
        viewModel.reconnectWifi.observe(viewLifecycleOwner) {
            if (it!!){
                viewModel.castMedia(navArgs.uri.toUri(), true)
            }
        }
    }

    private fun initializePlayer() {
        // Releasing any earlier instance means a repeated castSuccess or resume replaces the
        // player instead of leaving a second one running.
        player?.release()
        player = ExoPlayer.Builder(requireContext()).build()
        val mediaItem = MediaItem.fromUri(navArgs.uri.toUri())
        player?.setMediaItem(mediaItem)
        player?.playWhenReady = true
        player?.play()
        player?.prepare()
        player?.addListener(object : Player.Listener {
            // A coroutine is launched on every change, but it loops only while the player is
            // playing. It writes the position every 100 ms, so 1.5 s of playback gives about 15
            // updates, and a change to not-playing exits at once.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Poll the playback position while the local preview is playing
                lifecycleScope.launch {
                    while (player?.isPlaying == true) {
                        delay(100L)
                        viewModel.currentTime.set(player?.currentPosition)
                        viewModel.updateProgress()
                    }
                }
            }
        })
    }

    override fun listener() {
        binding.statusView.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        // Returning true consumes every touch, so the seek bar only shows progress and cannot be
        // dragged.
        binding.controlPanel.seekBar.setOnTouchListener { _, _ -> true }
        binding.controlPanel.btnPlayPause.setOnClickListener {
            lifecycleScope.launch {
                // isPlay is the single toggle for both sides: pausing stops the local preview and
                // then sends pauseMedia, while resuming sets playWhenReady before sending
                // playMedia.
                if (viewModel.isPlay.get() == true) {
                    viewModel.isPlay.set(false)
                    player?.pause()
                    pauseMedia()
                } else {
                    viewModel.isPlay.set(true)
                    player?.playWhenReady = true
                    playMedia()
                }
            }
        }
        binding.controlPanel.btnRewind.setOnClickListener {
            val devices = (AppPreferences.get("device") as Device?)?.typeDevices
            lifecycleScope.launch {
                rewindMedia()
                // After a remote rewind, the local preview is paused for every device except FIRE,
                // where it keeps playing.
                if (devices != TypeDevices.FIRE) {
                    player?.pause()
                }
            }
        }
        binding.controlPanel.btnForward.setOnClickListener {
            val devices = (AppPreferences.get("device") as Device?)?.typeDevices
            lifecycleScope.launch {
                forwardMedia()
                // Forward follows the same rule as rewind: the local preview pauses unless the
                // stored device is FIRE.
                if (devices != TypeDevices.FIRE) {
                    player?.pause()
                }
            }
        }
    }
}
