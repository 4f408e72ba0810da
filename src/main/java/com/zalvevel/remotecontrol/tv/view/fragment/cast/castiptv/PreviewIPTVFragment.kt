/*
 * Previews the IPTV channel passed in navigation args and casts it to the current device.
 * initListeners stores that channel in the view model and calls playChannel, which picks a cast
 * path from the device type's ordinal. initObservers recasts the stored channel on each
 * reconnection, casts later channel changes, and builds a local ExoPlayer for the nav-arg URL
 * whenever playerReadyEvent turns true. onStop releases that player and resets playerReadyEvent to
 * false, so a fresh true is needed to rebuild it.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.castiptv

import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsLogger
import app.devicemap.FragmentBackCallback
import app.iptv.nav.PreviewClickListener
import app.iptv.nav.PreviewIPTVFragmentArgs
import adapters.BindingAdapters
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import app.databinding.CastIptvBinding2
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseCastFragment
import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV
import com.zalvevel.remotecontrol.tv.utils.CommonUtils
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.PreviewCastIPTVViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import kotlinx.coroutines.launch
import androidx.media3.exoplayer.ExoPlayer
import ui.swipe.SwipeTouchListener

class PreviewIPTVFragment : BaseCastFragment<CastIptvBinding2>(CastIptvBinding2::inflate) {
    val navArgsLazy = navArgs<PreviewIPTVFragmentArgs>()
    /**
     * Kept in this fragment's own ViewModelStore, but created by the activity's default factory.
     */
    val iptvViewModelLazy: Lazy<PreviewCastIPTVViewModel> = viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * Resolved against the activity's ViewModelStore, so fragments of the same activity share this
     * instance; the LG and Android view models below work the same way.
     */
    val castViewModelLazy: ViewModelLazy<CastViewModel> = ViewModelLazy(
        CastViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )
    val lgViewModelLazy: ViewModelLazy<LgViewModel> = ViewModelLazy(
        LgViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )
    val androidViewModelLazy: ViewModelLazy<AndroidViewModel> = ViewModelLazy(
        AndroidViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )
    val iptvViewModel get() = iptvViewModelLazy.value
    /**
     * Null until playerReadyEvent delivers true and again after onStop, so uses go through safe
     * calls.
     */
    var exoPlayer: ExoPlayer? = null

    // Tạo listener cho ExoPlayer
    val playbackStateListener: Lazy<Player.Listener> = lazy {
        PreviewPlaybackListener(this@PreviewIPTVFragment)
    }

    override fun initViews() {}

    override fun initListeners() = with(binding) {
        BindingAdapters.addStatusBarMargin(backgroundView, true)
        // The binding keeps the view of id viewRoot under the name divider.
        val viewRoot = divider
        // Tăng lề dưới của viewRoot theo thanh điều hướng (mặc định 36dp)
        val defaultMargin = (36 * Resources.getSystem().displayMetrics.density).toInt()
        val navBarHeightId = viewRoot.context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val showNavBarId = viewRoot.context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        // With a permanent menu key, or config_showNavigationBar set to true, the framework's
        // navigation_bar_height in pixels is used; otherwise the 36dp default applies, for example
        // 108 px at density 3.
        val bottomInset = if (ViewConfiguration.get(viewRoot.context).hasPermanentMenuKey() ||
            showNavBarId > 0 && viewRoot.context.resources.getBoolean(showNavBarId)
        ) viewRoot.context.resources.getDimensionPixelSize(navBarHeightId) else defaultMargin
        val params = viewRoot.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin += bottomInset
        viewRoot.layoutParams = params
        channelNameText.isSelected = true
        iptvViewModel.getChannelIPTVLiveData().value = navArgsLazy.value.channel
        viewModel = iptvViewModel
        castViewModel.typeCastLive.set(TypeCast.VIDEO)
        playChannel(navArgsLazy.value.channel)
    }

    override fun initData2() {}

    override fun initObservers() = with(castViewModel) {
        // Each true value recasts the channel currently held by the view model; false is ignored.
        connectedLiveData().observe(viewLifecycleOwner) {
            if (it) iptvViewModel.getChannelIPTVLiveData().value?.let { channel ->
                playChannel(
                    channel
                )
            }
        }
        // False, which onStop also sets, only turns loading on; true replaces the player.
        playerReadyEvent().observe(viewLifecycleOwner) {
            if (it) with(iptvViewModel) {
                isLoading.set(false)
                // Any earlier player is released first, so repeated true events never leave two
                // players alive.
                exoPlayer?.release()
                val player = ExoPlayer.Builder(requireContext()).build()
                // The URL always comes from the nav-arg channel, and a null URL becomes an empty
                // string.
                player.setMediaItem(MediaItem.fromUri(navArgsLazy.value.channel.url.orEmpty()))
                player.playWhenReady = true
                player.addListener(playbackStateListener.value)
                player.prepare()
                player.play()
                exoPlayer = player
            } else iptvViewModel.isLoading.set(true)
        }
        observeLg()
        // Also fires for the value set in initListeners; that channel was already cast there, so
        // it is skipped and only later channels (previous/next) are cast here.
        iptvViewModel.getChannelIPTVLiveData().observe(viewLifecycleOwner) {
            // The test compares references, so an equal but distinct ChannelIPTV object is still
            // cast.
            it?.takeIf { channel -> channel !== navArgsLazy.value.channel }?.let {
                playChannel(it)
            }
        }
    }

    override fun initAdapters() = with(binding) {
        // Each listener gets this fragment and an index; stop, play and background share
        // PreviewClickListener and differ only by index 0, 1 and 2.
        pauseButton.setOnClickListener(IptvClickListener(this@PreviewIPTVFragment, 1))
        progressIptv.seekBar.setOnTouchListener(SwipeTouchListener(0))

        stopButton.setOnClickListener(PreviewClickListener(this@PreviewIPTVFragment, 0))
        playButton.setOnClickListener(PreviewClickListener(this@PreviewIPTVFragment, 1))
        backgroundView.setOnClickListener(PreviewClickListener(this@PreviewIPTVFragment, 2))

        // With the fragment as lifecycle owner, the callback runs only while the fragment is
        // started and is dropped when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@PreviewIPTVFragment,
            FragmentBackCallback(this@PreviewIPTVFragment, 0)
        )
    }

    override fun onResume() {
        super.onResume()
        // In tier-1 locales the banner area is hidden; otherwise a banner is loaded on every
        // resume, sized from the banner root and the activity.
        if (CommonUtils.isLocaleTier1()) {
            binding.bannerAds.root.visibility = View.GONE
        } else InterstitialAdManager.loadBanner(
            binding.bannerAds.container,
            binding.bannerAds.shimmerLayout,
            CommonUtils.getAdSize(binding.bannerAds.root, requireActivity())
        )
    }

    override fun onStop() {
        super.onStop()
        exoPlayer?.release()
        exoPlayer?.removeListener(playbackStateListener.value)
        exoPlayer = null
        // When observers become active again they see false, so loading shows until a new true
        // arrives.
        castViewModel.playerReadyEvent().value = false
    }

    /**
     * Clears the error flag at once, then in lifecycleScope logs the cast and branches on the
     * current device's type ordinal; with no device or no type, nothing is cast.
     */
    fun playChannel(channel: ChannelIPTV) {
        with(iptvViewModel) {
            this.isErrorPlaying.set(false)
            lifecycleScope.launch {
                AnalyticsLogger.logTotalCast(castViewModel.getCurrentDevice())
                castViewModel.getCurrentDevice()?.typeDevices?.let { deviceType ->
                    when (deviceType.ordinal) {
                        // Ordinal 2 hands the URL to the LG view model with the command string
                        // playMedia.
                        2 -> lgViewModelLazy.value.castFileLG(
                            channel.url.orEmpty(),
                            "playMedia",
                            false
                        )

                        // Ordinals 4 and 5 proceed only when checkPurchaseCast for IPTV returns
                        // true; the URL then goes to openApp under a fixed scheme prefix, and the
                        // cast view model is marked visible, not loading and playing.
                        4, 5 -> {
                            if (castViewModel.checkPurchaseCast(TypeShowIAP.IPTV)) {
                                androidViewModelLazy.value.openApp("vlc://" + channel.url, false)
                                castViewModel.playerVisible.postValue(true)
                                castViewModel.isLoading.set(false)
                                castViewModel.isPlay.set(true)
                            }
                        }

                        else -> castViewModel.sendMedia(
                            Uri.parse("video.mp4"),
                            channel.url,
                            false,
                            true,
                            channel.channelName
                        )
                    }
                }
            }
        }
    }
}
