/*
 * Previews a YouTube link and casts it to the selected TV while playing the same stream locally in
 * an ExoPlayer. The link result from youtubeViewModel is stored in videoUrl and passed to
 * uploadFileSuccess, which picks a cast path by device type. When castViewModel.castSuccess
 * becomes true, a local player is built from videoUrl and, while it plays, pushes its position
 * into castViewModel every 100 ms. The play/pause, rewind and forward buttons send commands to the
 * device and also act on the local player. The player is released in onStop.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_youtube

import app.analytics.AnalyticsLogger
import android.net.Uri
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import app.databinding.CastControlBinding3
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.network.model.vizio.VALUE
import com.zalvevel.remotecontrol.tv.utils.CommonUtils
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseCastFragment
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.VizioViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastYoutubeViewMode
import androidx.media3.common.MediaItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navargs.PreviewYoutubeFragmentArgs
import androidx.media3.exoplayer.ExoPlayer
import model.YoutubeLink

class PreviewYoutubeFragment : BaseCastFragment<CastControlBinding3>(CastControlBinding3::inflate) {

	private val youtubeViewModel: CastYoutubeViewMode by activityViewModels()
	private val androidViewModel: AndroidViewModel by activityViewModels()
	private val vizioViewModel: VizioViewModel by activityViewModels()
	private val navArgs: PreviewYoutubeFragmentArgs by navArgs()

	/**
	 * Created only when castSuccess emits true and set back to null in onStop, so the null-safe
	 * calls make the player controls do nothing before a cast succeeds.
	 */
	private var player: ExoPlayer? = null
	/**
	 * Written before uploadFileSuccess runs, so the castSuccess observer can read it later to
	 * build the local player.
	 */
	var videoUrl: String? = null

	override fun onResume() {
		super.onResume()
		// Tier-1 locales hide the whole control container, and no banner is loaded for them.
		if (CommonUtils.isLocaleTier1()) {
			binding.controlButton.root.visibility = View.GONE
		} else {
			InterstitialAdManager.loadBanner(binding.controlButton.containerExpandedAds, binding.controlButton.shimmerExpandedAds, CommonUtils.getAdSize(binding.controlButton.root, requireActivity()))
		}
	}

	override fun onStop() {
		player?.release()
		player = null
		super.onStop()
	}

	override fun initViews() {}

	override fun initListeners() {
		addStatusBarMargin(binding.animationHolder.btnBack)
		addNavBarMargin(binding.viewRoot)
		binding.apply {
			viewModel = castViewModel
			// For example, a title of "Song - YouTube" is shown as "Song".
			deviceName = navArgs.title.replace(" - YouTube", "")
			deviceId = navArgs.url
		}
		binding.animationHolder.tvTitle.isSelected = true
	}

	override fun initData2() {}

	override fun listenLiveData() {
		observeLg()
		youtubeViewModel.getLinkYoutubeSuccess.observe(viewLifecycleOwner) {
			it?.let {
				videoUrl = it.url
				// Launched in a coroutine because uploadFileSuccess suspends.
				lifecycleScope.launch {
					uploadFileSuccess(it)
				}
			}
		}
		castViewModel.castSuccess.observe(viewLifecycleOwner) {
			if (it == true) {
				val link = videoUrl.toString()
				// Releases any earlier player, so a second true emission replaces the old player
				// instead of leaving two running.
				player?.release()
				player = ExoPlayer.Builder(requireContext()).build().apply {
					setMediaItem(MediaItem.fromUri(Uri.parse(link)))
					playWhenReady = true
					play()
					prepare()
					// Each change in playing state starts a position loop, and that loop returns
					// at once when the player is not playing.
					addListener(object : Player.Listener {
						override fun onIsPlayingChanged(isPlaying: Boolean) {
							lifecycleScope.launch {
								updatePlaybackPosition()
							}
						}
					})
				}
			}
		}
	}

	override fun listener() {
		binding.animationHolder.btnBack.setOnClickListener { findNavController().popBackStack() }
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				findNavController().popBackStack()
			}
		})
		// Consumes touches so they do not reach the views below the controls
		binding.progressBar.viewTouchBlocker.setOnTouchListener { _, _ -> true }
		binding.progressBar.btnPlayPause.setOnClickListener {
			lifecycleScope.launch {
				togglePlayback()
			}
		}

		binding.progressBar.btnRewind.setOnClickListener {
			lifecycleScope.launch {
				// If there is no current device, the coroutine ends and nothing is sent.
				val type = castViewModel.getCurrentDevice()?.typeDevices ?: return@launch
				rewindOnDevice(type)
			}
		}
		binding.progressBar.btnForward.setOnClickListener {
			lifecycleScope.launch {
				val type = castViewModel.getCurrentDevice()?.typeDevices ?: return@launch
				forwardOnDevice(type)
			}
		}
	}

	private suspend fun togglePlayback() {
		// isPlay is the shared state flag. It is flipped first, then the local player and the
		// remote device follow it.
		if (castViewModel.isPlay.get() == true) {
			castViewModel.isPlay.set(false)
			player?.pause()
			pauseMedia()
		} else {
			castViewModel.isPlay.set(true)
			player?.apply {
				playWhenReady = true
			}
			playMedia()
		}
	}

	private suspend fun rewindOnDevice(devices: TypeDevices) {
		rewindMedia()
		// After a seek is sent to any device type other than FIRE, the local player is paused.
		if (devices != TypeDevices.FIRE) {
			player?.pause()
		}
	}

	private suspend fun forwardOnDevice(devices: TypeDevices) {
		forwardMedia()
		if (devices != TypeDevices.FIRE) {
			player?.pause()
		}
	}

	// Publishes the player position every 100 ms for as long as it keeps playing
	private suspend fun updatePlaybackPosition() {
		// The loop ends once the player stops or is released, because a null player also fails
		// this check.
		if (player?.isPlaying != true) return
		delay(100)
		while (true) {
			castViewModel.currentTime.set(
				player?.currentPosition
			)
			castViewModel.updateProgress()
			if (player?.isPlaying != true) return
			delay(100)
		}
	}

	private suspend fun uploadFileSuccess(k1: YoutubeLink) {
		// The cast is logged before the null check, so it is recorded even when no device is
		// selected.
		AnalyticsLogger.logTotalCast(castViewModel.getCurrentDevice())
		val device = castViewModel.getCurrentDevice() ?: return
		when (device.typeDevices) {
			TypeDevices.ANDROID_TV, TypeDevices.FIRE -> {
				// This path marks success, which starts the local player, only when the purchase
				// check passes. Otherwise this method changes nothing more.
				if (castViewModel.checkPurchaseCast(TypeShowIAP.YOUTUBE)) {
					androidViewModel.openApp(k1.url ?: "", false)
					castViewModel.castSuccess.value = true
					castViewModel.isLoading.set(false)
					castViewModel.isPlay.set(true)
				}
			}

			TypeDevices.LG -> {
				// This method does not set castSuccess on the LG path.
				lgViewModel.castFileLG(k1.url ?: "", "playMedia", true)
			}

			TypeDevices.VIZIO -> {
				// The Vizio path checks the IMAGE purchase type and then sets the same three
				// success flags as the Android path.
				if (castViewModel.checkPurchaseCast(TypeShowIAP.IMAGE)) {
					vizioViewModel.launchApp(
						VALUE("17", k1.url ?: "", 4), false
					)
					castViewModel.castSuccess.value = true
					castViewModel.isLoading.set(false)
					castViewModel.isPlay.set(true)
				}
			}

			else -> {
				// Device types not listed above go through the generic upload with isYoutube set.
				// They always pass the fixed Uri "video.mp4" and the link URL.
				castViewModel.uploadFile(Uri.parse("video.mp4"), k1.url ?: "", isYoutube = true)
			}
		}
	}

}
