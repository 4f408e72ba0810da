/*
 * Casts a list of photos to a TV as a slideshow. The photo URIs passed in are stored in the media
 * view model and shown as a horizontal, selectable strip of thumbnails. Each new current position
 * casts that photo. The position changes when a thumbnail is tapped, or after a successful cast,
 * which moves on to the next photo until the last one. Cast-finished events from the cast view
 * model clear the loading flag, and that flag gates thumbnail taps.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia

import ui.castmedia.adapter.TextListAdapter
import android.net.Uri
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.devicemap.FragmentBackCallback
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import app.databinding.CastScreenBindingBase
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.CommonUtils
import com.zalvevel.remotecontrol.tv.utils.checknetwork.ConnectivityObserver
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseCastFragment
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castmedia.CastMediaViewModel
import prefs.AppPreferences
import preview.CastPhotoPreviewClickListener
import preview.CastPhotoPreviewFragmentArgs

class CastPhotoPreviewFragment :
    BaseCastFragment<CastScreenBindingBase>(CastScreenBindingBase::inflate) {

    val mediaViewModel: CastMediaViewModel by viewModels()
    val args: CastPhotoPreviewFragmentArgs by navArgs()
    override fun initViews() {

    }

    /**
     * Lazy, so initListeners and listenLiveData work on the same adapter instance.
     */
    val castPhotoPreviewAdapter by lazy { TextListAdapter() }

    override fun onAdsSkipped() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            FragmentBackCallback(this, 3))
    }
    override fun onResume() {
        super.onResume()
        // Tier-1 locales hide the banner area. Other locales pass its container, shimmer
        // placeholder and a size computed from the root to loadBanner.
        if (CommonUtils.isLocaleTier1()) {
            binding.inclusion.root.visibility = View.GONE
        } else {
            InterstitialAdManager.Companion.loadBanner(
                binding.inclusion.container,
                binding.inclusion.shimmerLayout,
                CommonUtils.getAdSize(
                    binding.inclusion.root,
                    requireActivity()
                )
            )
        }
    }


    override fun initData2() {

    }

    override fun initListeners() {
        addStatusBarMargin(binding.thumbnail)
        addNavBarMarginToList(listOf(binding.divider))
        binding.titleText.isSelected = true
        // Resets stale state first. A true castSuccess left over from an earlier cast would
        // otherwise make the observer advance the slideshow as soon as it subscribes.
        castViewModel.getState.value = ConnectivityObserver.StatusNetwork.IDLE
        castViewModel.castSuccess.value = false
        binding.castMedia = mediaViewModel
        binding.castViewModel = castViewModel
        binding.deviceList.apply {
            setHasFixedSize(true)
            adapter = castPhotoPreviewAdapter
            // Span count 1 in horizontal orientation gives a single scrolling row.
            layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.HORIZONTAL, false)
        }
        // Taps count only when no photo is loading and canCast(IMAGE) allows it. The running
        // slideshow job is cancelled, then restarted from the tapped index.
        castPhotoPreviewAdapter.listener = {
            if (mediaViewModel.isLoading.get() == false && castViewModel.canCast(TypeShowIAP.IMAGE)) {
                mediaViewModel.slideShowJob?.cancel()
                mediaViewModel.currentPosition.value = it
                mediaViewModel.startSlideShow()
            }
        }

        castViewModel.typeCastLive.set(TypeCast.IMAGE)



        // Arguments are used once and then cleared, so a later view recreation keeps the photos
        // already in the view model. With savedPhotos [a, b, c] and args [b, c, d], photos becomes
        // [b, c], in savedPhotos order.
        if (!requireArguments().isEmpty) {
        if(mediaViewModel.savedPhotos.isNotEmpty()){
            val listTemp = args.list.toList()
            // Keep only the saved photos that are still in the passed list
            val listFinal =
                (mediaViewModel.savedPhotos intersect listTemp).toList().toMutableList()
            mediaViewModel.photos.set(listFinal)
        }
        else{
            mediaViewModel.photos.set(args.list.toList())
        }
        requireArguments().clear()
        }

        // Runs even with empty arguments, using whatever photos already holds.
        mediaViewModel.startSlideShow()

    }
    override fun listenLiveData() {
        listenCommonLiveData()
        // The list is submitted only here, when the observers are attached.
        castPhotoPreviewAdapter.submitList(mediaViewModel.photos.get())
        // Local to this call, so a recreated view starts with null. The redelivered current
        // position is then cast again once.
        var prev : Int? = null
        mediaViewModel.currentPosition.observe(viewLifecycleOwner, Observer { newPosition ->
            newPosition?.let{
                if(prev == null || newPosition != prev){
                    mediaViewModel.isLoading.set(true)

                    // Samsung, VIDAA and LG TVs take the image through a separate cast path
                    if( AppPreferences.get<Device>("device")?.typeDevices == TypeDevices.SAMSUNG
                        || AppPreferences.get<Device>("device")?.typeDevices == TypeDevices.VIDAA
                        || AppPreferences.get<Device>("device")?.typeDevices == TypeDevices.LG){
                        castViewModel.uploadImage(
                            Uri.parse(mediaViewModel.photos.get()!![newPosition])
                        )
                    } else{
                        castViewModel.castImage(
                            Uri.parse(mediaViewModel.photos.get()!![newPosition]),
                            false
                        )
                    }

                    // Only the current thumbnail stays in the selected set.
                    val selectedPosition = mediaViewModel.currentPosition.value!!
                    castPhotoPreviewAdapter.selectedPositions.apply {
                        clear()
                        add(selectedPosition)
                    }
                }
                prev = newPosition
            }
        })

        // Forwards each uploaded URI for image casting. The URI is assumed non-null.
        castViewModel.uploadFileUri.observe(viewLifecycleOwner, Observer {uri ->
            uploadFileSuccess(uri!!,TypeShowIAP.IMAGE)
        })

        // Loading is the inverse of castFinished, so a finished cast re-enables thumbnail taps.
        castViewModel.castFinished.observe(viewLifecycleOwner, Observer<Boolean> { casting ->
            mediaViewModel.isLoading.set(!casting)
        })

        castViewModel.castSuccess.observe(viewLifecycleOwner, Observer<Boolean> { isCastSuccess ->
            if(isCastSuccess!! && mediaViewModel.currentPosition.value!! + 1 < mediaViewModel.photos.get()!!.size){
                mediaViewModel.slideShowJob?.cancel()
                mediaViewModel.currentPosition.value = mediaViewModel.currentPosition.value!!.plus(1)
                mediaViewModel.startSlideShow()
            }
        })
    }

    override fun initAdapters() {
        // Each view gets a CastPhotoPreviewClickListener with its own index, 0 to 4.
        binding.frameLayout.setOnClickListener(CastPhotoPreviewClickListener(this, 0))
        binding.pauseButton.setOnClickListener(CastPhotoPreviewClickListener(this, 1))
        binding.playButton.setOnClickListener(CastPhotoPreviewClickListener(this, 2))
        binding.stopButton.setOnClickListener(CastPhotoPreviewClickListener(this, 3))

        binding.thumbnail.setOnClickListener(CastPhotoPreviewClickListener(this, 4))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            FragmentBackCallback(this, 3))
    }


}
