/*
 * Shows the cast controls for one audio file from the shared audio list, starts casting it to the
 * saved device, and plays it locally on an ExoPlayer once the cast reports success. initListeners
 * reads the start index and the shared list. listenLiveData builds the player when castSuccess
 * turns true, and the player's listener starts monitorPlayback. monitorPlayback pushes the
 * position into castViewModel and, at the end of a track, opens a preview chosen by the repeat
 * mode. onStop releases the player, so a new one exists only after the next cast success.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_audio

import androidx.navigation.fragment.NavHostFragment
import app.databinding.CastBinding
import navargs.PreviewAudioFragmentArgs
import ui.swipe.SwipeTouchListener as PreviewTouchListener
import prefs.AppPreferences
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.model.MediaModel
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.CommonUtils
import com.zalvevel.remotecontrol.tv.utils.checknetwork.ConnectivityObserver.StatusNetwork
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseCastFragment
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastAudioViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager as AdsLoader
import androidx.media3.common.Player
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class PreviewAudioFragment :
    BaseCastFragment<CastBinding>(CastBinding::inflate) {
    /**
     * This is null until castSuccess first emits true, and null again after onStop. Every use goes
     * through a safe call.
     */
    var player: ExoPlayer? = null


    private val castAudioViewModel by activityViewModels<CastAudioViewModel>()

    private val navArgs: PreviewAudioFragmentArgs by navArgs()

    override fun initViews() = Unit
    private var mediaList: List<MediaModel> = mutableListOf()
    /**
     * Index of the playing item in mediaList. monitorPlayback steps from it to pick the next
     * preview.
     */
    private var currentIndex = 0

    /**
     * The listener is detached before release, and nulling the field makes any running
     * monitorPlayback loop see no player and exit.
     */
    override fun onStop() {
        super.onStop()
        player?.apply {
            removeListener(playbackStateListener)
            release()
        }
        player = null
    }
    override fun onResume() {
        super.onResume()
        // Locale tier 1 users get no banner, because the ad container is hidden. Other users get a
        // banner sized for the container.
        if (CommonUtils.isLocaleTier1()) {
            binding.remoteIconView.root.visibility = View.GONE
        } else
            AdsLoader.loadBanner(
                binding.remoteIconView.containerExpandedAds,
                binding.remoteIconView.shimmerExpandedAds,
                CommonUtils.getAdSize(binding.remoteIconView.root, requireActivity())
            )
    }

    override fun initListeners() {
        currentIndex = navArgs.position
        mediaList = castAudioViewModel.audioFiles
        addStatusBarMargin(binding.castControlView.btnBack)
        addNavBarMarginToList(listOf(binding.viewRoot))
        castViewModel.apply {
            getState.value = StatusNetwork.IDLE
            reconnectWifi.value = false
            binding.castViewModel = castViewModel
            typeCastLive.set(TypeCast.AUDIO)
            binding.castDeviceName = navArgs.mediaModel.title
            // Samsung, VIDAA and LG devices cast through castMediaWithServer. Any other device
            // type, or no saved device, goes through castMedia with false; the reconnect observer
            // repeats that call with true.
            if ((AppPreferences.get("device") as Device?)?.typeDevices == TypeDevices.SAMSUNG) {
                castMediaWithServer(navArgs.mediaModel.uri.toUri())
            } else if ((AppPreferences.get("device") as Device?)?.typeDevices == TypeDevices.VIDAA) {
                castViewModel.castMediaWithServer(navArgs.mediaModel.uri.toUri())
            } else if ((AppPreferences.get("device") as Device?)?.typeDevices == TypeDevices.LG) {
                castViewModel.castMediaWithServer(navArgs.mediaModel.uri.toUri())
            } else {
                castMedia(navArgs.mediaModel.uri.toUri(), false)
            }
        }
        binding.castControlView.tvTitle.isSelected = true
    }

    override fun initData2() = Unit

    override fun listenLiveData() {
        observeLg()
        castViewModel.uploadedUri.observe(viewLifecycleOwner) {
            uploadFileSuccess(it, TypeShowIAP.AUDIO)
        }
        castViewModel.castSuccess.observe(viewLifecycleOwner) {
            if (it) {
                // Releasing any earlier player first keeps only one ExoPlayer alive when
                // castSuccess emits true more than once.
                this.player?.release()
                val player = ExoPlayer.Builder(requireContext()).build().also { exoPlayer ->
                    exoPlayer.setMediaItem(MediaItem.fromUri(navArgs.mediaModel.uri))
                    exoPlayer.playWhenReady = true
                    // The listener is added before prepare and play, so the first isPlaying change
                    // already starts monitoring.
                    exoPlayer.addListener(playbackStateListener)
                    exoPlayer.prepare()
                    exoPlayer.play()
                }
                this.player = player
            }
        }
        castViewModel.reconnectWifi.observe(viewLifecycleOwner) {
            if (it) {
                castViewModel.castMedia(navArgs.mediaModel.uri.toUri(), true)
            }
        }
    }

    override fun listener() {
        binding.castControlView.btnBack.setOnClickListener(PreviewClickListener(this, 0))
        binding.castStateView.seekBar.setOnTouchListener(PreviewTouchListener(0))
        binding.castStateView.btnPlayPause.setOnClickListener(CastAudioClickListener(this, 1))
        binding.castStateView.btnPrevious.setOnClickListener(PreviewClickListener(this, 1))
        binding.castStateView.btnNext.setOnClickListener(PreviewClickListener(this, 2))
        binding.castStateView.btnShuffle.setOnClickListener(PreviewClickListener(this, 3))
        binding.castStateView.btnRepeat.setOnClickListener(PreviewClickListener(this, 4))
    }

    /**
     * Navigation happens only when checkPurchaseCast allows audio casting; otherwise nothing is
     * navigated.
     */
    private fun openPreview(media: MediaModel, index: Int) {
        if (castViewModel.checkPurchaseCast(TypeShowIAP.AUDIO)) {
            NavHostFragment.findNavController(this).navigate(OpenPreviewAction(media, index))
        }
    }

    /**
     * The listener is lazy, so add and remove get the same instance. Each isPlaying change
     * launches a new monitoring coroutine in the fragment's lifecycle scope.
     */
    private val playbackStateListener: Player.Listener by lazy {
        object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                lifecycleScope.launch {
                    monitorPlayback()
                }
            }
        }
    }

    /**
     * Publishes the position, then waits one second. With the 100 ms delay before each call,
     * monitorPlayback updates about every 1.1 s.
     */
    private suspend fun refreshPosition() {
        castViewModel.currentTime.set(player?.currentPosition)
        castViewModel.updateProgress()
        delay(1000L)
    }

    /**
     * Runs only while the player is playing, and the loop exits on the first check that finds it
     * paused, stopped or null. With no player, the position defaults to 0 and the duration to 1,
     * so the end test fails.
     */
    private suspend fun monitorPlayback() {
        if (player?.isPlaying == true) {
            delay(100L)
            refreshPosition()
            while (true) {
                if ((player?.currentPosition ?: 0L) >= (player?.duration ?: 1L)) {
                    // Repeat mode 0 stops after the last item, 1 wraps to the first, others replay the current item
                    if (castViewModel.volumeService.get() == 0) {
                        // With three items and currentIndex 2, mode 0 returns and ends monitoring,
                        // while mode 1 below wraps to index 0. In mode 0, index 1 opens index 2.
                        if (currentIndex == mediaList.lastIndex) {
                            return
                        } else {
                            openPreview(mediaList[currentIndex + 1], currentIndex + 1)
                        }
                    } else if (castViewModel.volumeService.get() == 1) {
                        val index = if (currentIndex == mediaList.lastIndex) {
                            0
                        } else {
                            currentIndex + 1
                        }
                        openPreview(mediaList[index], index)
                    } else {
                        openPreview(mediaList[currentIndex], currentIndex)
                    }
                }
                if (player?.isPlaying == true) {
                    delay(100L)
                    refreshPosition()
                } else {
                    break
                }

            }
        }
    }

    /** The song's position in the phone's song list (what the previous and next buttons step from). */
    val position: Int
        get() = currentIndex
}
