/*
 * Shows a horizontal strip of image previews passed in through navigation arguments and casts the
 * large version of the selected image to the current TV. initListeners copies the hits into the
 * activity-scoped CastAudioViewModel and lets a tap on the strip change the shown position.
 * initObservers reacts to each new position by highlighting that item and sending its URL by
 * device type: LG, Fire or Android TV, Vizio, or the generic castMedia path. The observer indexes
 * `hits`, so that list must be filled before any position is emitted.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_image_search

import ui.castmedia.adapter.TextListAdapter
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.devicemap.FragmentBackCallback
import app.analytics.AnalyticsLogger
import app.analytics.UriPaths
import adapters.BindingAdapters
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import app.databinding.CastAudioItemBinding
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.search_cast.Hit
import com.zalvevel.remotecontrol.tv.network.model.vizio.VALUE
import com.zalvevel.remotecontrol.tv.utils.CommonUtils
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseCastFragment
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.VizioViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastAudioViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel
import ui.cast.image.PreviewImageClickListener
import ui.cast.image.PreviewImageFragmentArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreviewImageFragment :
    BaseCastFragment<CastAudioItemBinding>(CastAudioItemBinding::inflate) {
    val castAudioViewModel by activityViewModels<CastAudioViewModel>()
    private val androidViewModel: AndroidViewModel by activityViewModels()
    private val vizioViewModel: VizioViewModel by activityViewModels()
    private val args by navArgs<PreviewImageFragmentArgs>()
    private var hits: List<Hit> = listOf()
    private val castPhotoPreviewAdapter by lazy { TextListAdapter() }

    override fun onResume() {
        super.onResume()
        // In tier-1 locales the banner is hidden; otherwise it is loaded again on every resume.
        if (CommonUtils.isLocaleTier1()) {
            binding.bannerAds.root.visibility = View.GONE
        } else {
            InterstitialAdManager.loadBanner(
                binding.bannerAds.container,
                binding.bannerAds.shimmerLayout,
                CommonUtils.getAdSize(binding.bannerAds.root,requireActivity())
            )
        }
    }

    override fun initViews() {

    }

    override fun initListeners() {
        hits = args.listImageCast.toList()

        // initObservers reads this list back to build the preview URLs, so it gets nothing unless
        // this has been set first.
        castAudioViewModel.listImageSearchCast.set(hits)
        binding.viewModel = castAudioViewModel
        BindingAdapters.addStatusBarMargin(binding.coverImage, true)
        addNavBarMarginToList(listOf(binding.bottomBar))


        binding.infoBinding.listView.run {
            setHasFixedSize(true)
            adapter = castPhotoPreviewAdapter
            // A span count of 1 with horizontal orientation gives a single scrolling row.
            layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.HORIZONTAL, false)
        }
        castPhotoPreviewAdapter.apply {
            // Taps do nothing unless the image purchase check passes.
            listener = { position ->
                if (castViewModel.checkPurchaseCast(TypeShowIAP.IMAGE)) {
                    // The running preview is cancelled before the new position is stored and
                    // playback restarts.
                    castAudioViewModel.cancelPreview()
                    castAudioViewModel.positionCastImageShow.value = position
                    castAudioViewModel.playCastPhotoPreview()
                }
            }
        }
        // Starts the preview once at setup, without the purchase check that taps go through.
        castAudioViewModel.playCastPhotoPreview()
    }

    override fun initData2() {

    }

    override fun initObservers() {
        val listImage = mutableListOf<String>()
        // Captured by the observer and reset each time initObservers runs, so a new view casts its
        // first position again.
        var lastIndex: Int? = null

        // Only casts again when the shown position actually changes
        castAudioViewModel.positionCastImageShow.observe(viewLifecycleOwner) { index: Int? ->
            if (index != null && (lastIndex == null || index != lastIndex)) {
                lastIndex = index
                val currentIndex = castAudioViewModel.positionCastImageShow.value!!
                // Only one item is highlighted at a time: the set is cleared, then given the
                // current position.
                castPhotoPreviewAdapter.selectedPositions.apply {
                    clear()
                    add(currentIndex)
                }
                // A null largeImageURL becomes an empty string. The index must lie within `hits`,
                // or this throws.
                val videoUrl = hits[index].largeImageURL.orEmpty()

                lifecycleScope.launch {
                    // Logged before dispatch, even when there is no current device.
                    AnalyticsLogger.logTotalCast(castViewModel.getCurrentDevice())

                    castViewModel.getCurrentDevice()?.let {
                        when (it.typeDevices) {
                            TypeDevices.LG -> {
                                lgViewModel.castFileLG(videoUrl, "displayImage", null)
                            }

                            TypeDevices.FIRE, TypeDevices.ANDROID_TV -> {

                                // Unlike the LG and generic branches, this one checks the purchase
                                // again and calls openApp on the IO dispatcher through a nested
                                // launch.
                                if (castViewModel.checkPurchaseCast(TypeShowIAP.IMAGE))
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        androidViewModel.openApp(
                                            "vlc://$videoUrl",
                                            false
                                        )
                                    }
                            }

                            TypeDevices.VIZIO -> {
                                if (castViewModel.checkPurchaseCast(TypeShowIAP.IMAGE)) {
                                    vizioViewModel.launchApp(
                                        VALUE("17", videoUrl, 4),
                                        false
                                    )
                                    // The cast state is marked as successful and playing right
                                    // after launchApp is called, with no check of its outcome.
                                    castViewModel.run {
                                        castSuccess.value = true
                                        isLoading.set(false)
                                        isPlay.set(true)
                                    }
                                }

                            }

                            else -> {
                                // Every other device type goes through the generic castMedia call,
                                // with the URL given both as a Uri and as a string.
                                castViewModel.castMedia(
                                    videoUrl.toUri(),
                                    videoUrl,
                                    isImage = true,
                                    typeName = "Unknown"
                                )
                            }
                        }
                    }
                }
            }
        }

        // Each item is cast to Hit, which throws if the list holds another type. The strip shows
        // previewURL, while casting uses largeImageURL.
        castAudioViewModel.listImageSearchCast.get()?.forEach {
            listImage.add((it as Hit).previewURL.orEmpty())
        }

        castPhotoPreviewAdapter.submitList(listImage)


    }

    override fun initAdapters() {
        // Passing the fragment as lifecycle owner ties the callback to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            FragmentBackCallback(this, 1)
        )
        binding.infoBinding.apply {
            titleText.setOnClickListener(PreviewImageClickListener(this@PreviewImageFragment, 0))
        }
        binding.apply {
            coverImage.setOnClickListener(PreviewImageClickListener(this@PreviewImageFragment, 1))
            controlsBinding.button2.setOnClickListener(PreviewImageClickListener(this@PreviewImageFragment, 2))
            controlsBinding.button3.setOnClickListener(PreviewImageClickListener(this@PreviewImageFragment, 3))
            controlsBinding.button4.setOnClickListener(PreviewImageClickListener(this@PreviewImageFragment, 4))
            controlsBinding.button5.setOnClickListener(PreviewImageClickListener(this@PreviewImageFragment, 5))
            controlsBinding.button6.setOnClickListener(PreviewImageClickListener(this@PreviewImageFragment, 6))
        }
    }
}
