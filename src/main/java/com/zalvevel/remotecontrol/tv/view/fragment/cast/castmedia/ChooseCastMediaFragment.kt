/*
 * Lets the user pick photos or videos from the device's media library in a three-column paged grid
 * and send them to the casting screens, or take a new photo or video with the camera. The host
 * activity's "type" extra fixes the adapter mode, the analytics feature and the view model's data
 * source. fetchListMediaByBucketId collects the view model's paging flow into the adapter under
 * fetchJob. A tap on one item navigates with that item's URI as "pathUri", while the toolbar
 * header sends every selected URI; both paths branch on the "locale_tier1", "device" and
 * "is_purchase" preferences. A capture first creates a MediaStore row and keeps its URI in
 * capturedUri, and onCaptureResult then either reloads the grid or deletes that row.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.animation.VisibilityAnimationListener
import app.analytics.AnalyticsLogger
import app.analytics.PermissionsCallback
import androidx.paging.LoadState.NotLoading as SearchEvent
import androidx.paging.LoadState.Loading as StateEvent
import com.karumi.dexter.Dexter
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import app.databinding.CastMediaBinding as FragmentChooseCastMediaBinding
import com.zalvevel.remotecontrol.tv.model.castmedia.MediaModel
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.utils.AppSettingsUtils
import com.zalvevel.remotecontrol.tv.utils.UserFeature
import com.zalvevel.remotecontrol.tv.utils.WrapContentGridLayoutManager
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceIRActivity
import com.zalvevel.remotecontrol.tv.view.dialog.DialogFactory
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseCastFragment
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castmedia.ChooseCastMediaViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import prefs.AppPreferences
import ui.castmedia.adapter.LoadingDialogHolder
import ui.castmedia.adapter.MediaPagingAdapter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Hilt-injected fragment; the view binding is inflated through the inflate reference handed to
 * BaseCastFragment.
 */
@AndroidEntryPoint
class ChooseCastMediaFragment : BaseCastFragment<FragmentChooseCastMediaBinding>(FragmentChooseCastMediaBinding::inflate) {
    /**
     * Activity-scoped, so the selection state, cast type and media flow are shared with any other
     * fragment of the host activity that asks for this view model.
     */
    val mediaViewModelHolder: ChooseCastMediaViewModel by activityViewModels()
    private val castViewModelHolder: CastViewModel by activityViewModels()
    /**
     * Holds the coroutine that collects the media paging flow. Both places that reload cancel it
     * before launching a new one, so two collectors never submit to the adapter at the same time.
     */
    var fetchJob: Job? = null
    
    /**
     * Requires the host intent to carry a TypeCast under "type", or the cast throws. It captures
     * the view lifecycle owner, so the first access must happen after the view exists.
     */
    val chooseCastMediaAdapter by lazy {
        val type = requireActivity().intent.getSerializableExtra("type") as TypeCast
        MediaPagingAdapter(type, requireContext(), getViewLifecycleOwner())
    }

    /**
     * Album popup; its dismiss callback is wired in initObservers so the view model's
     * isShowPopupAlbum follows it.
     */
    private val listActionPopup by lazy {
        LoadingDialogHolder(requireContext())
    }

    private val mBinding get() = binding

    /**
     * URI of the MediaStore row created just before a camera launch. It is non-null only between
     * captureImage or captureVideo and the matching onCaptureResult.
     */
    private var capturedUri: Uri? = null
    /**
     * Null until initObservers registers it; the safe-call launches below do nothing before that.
     */
    private var photoCaptureLauncher: ActivityResultLauncher<Intent>? = null
    private var videoCaptureLauncher: ActivityResultLauncher<Intent>? = null
    private var showIapType : TypeShowIAP? = null

    /**
     * Starts a camera capture only once permission is in place, and picks a photo or a video from
     * the view model's typeCast. If permission is missing, an explanation dialog runs first; on
     * confirm, Dexter requests the permissions, and a denial opens the settings dialog instead.
     */
    fun checkCameraPermissionAndCapture() {
        val context = requireContext()
        val cameraPermission = Manifest.permission.CAMERA
        val storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE


        val hasCamera = ContextCompat.checkSelfPermission(context, cameraPermission) == PackageManager.PERMISSION_GRANTED
        // From Android 11 (R) on, storage is treated as granted without a check, so on API 30 only
        // CAMERA decides the result.
        val hasStorage =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||
                    ContextCompat.checkSelfPermission(context, storagePermission) == PackageManager.PERMISSION_GRANTED

        if (hasCamera && hasStorage) {
            // Requires typeCast to be set already, which initListeners does; the non-null
            // assertion throws otherwise.
            when (mediaViewModelHolder.typeCast.get()!!) {
                TypeCast.IMAGE -> captureImage()
                else -> captureVideo()
            }
            return
        }

        DialogFactory.createPermissionDialog(
            requireContext(),
            requireContext().getString(R.string.permission_popup_permission_isn_t_granted),
            requireContext().getString(R.string.permission_popup_permission_isn_t_granted_desc)
        ) { p1: Boolean ->
            if (p1) {
                // The request list follows the same API rule as hasStorage, so only the
                // permissions the check needs are requested.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    arrayListOf(cameraPermission)
                } else {
                    arrayListOf(cameraPermission, storagePermission)
                }
                Dexter.withContext(requireContext())
                    .withPermissions(permissions)
                    .withListener(PermissionsCallback(permissions){ check->
                        if (check) {
                            // Unlike the branch above, a null typeCast here falls through to
                            // captureVideo.
                            when (mediaViewModelHolder.typeCast.get()) {
                                TypeCast.IMAGE -> captureImage()
                                else -> captureVideo()
                            }
                        } else {
                            AppSettingsUtils.showPermissionDialog(requireContext(), 1)
                        }
                    }).check()
            }
        }.show()
    }

    /**
     * Logs CAST_PHOTO and sets showIapType to IMAGE for the IMAGE type; every other type logs
     * CAST_VIDEO and uses VIDEO.
     */
    override fun initViews() {
        initConfigWithDeviceCurrent()
        val type = requireActivity().intent.getSerializableExtra("type") as TypeCast
        if (type == TypeCast.IMAGE) {
            AnalyticsLogger.logUserFeature(UserFeature.CAST_PHOTO)
            showIapType = TypeShowIAP.IMAGE
        } else {
            AnalyticsLogger.logUserFeature(UserFeature.CAST_VIDEO)
            showIapType = TypeShowIAP.VIDEO
        }
    }

    override fun initListeners() {
        mBinding.toolbar.viewModel = mediaViewModelHolder
        addStatusBarMargin(mBinding.btnBack)
        addStatusBarMargin(mBinding.toolbar.headerView)

        mBinding.subtitleText.isSelected = true
        mBinding.viewModel = mediaViewModelHolder
        mBinding.recyclerView.apply {
            // Tells the RecyclerView that its own size does not change with adapter content, so
            // item changes skip a full relayout.
            setHasFixedSize(true)
            adapter = chooseCastMediaAdapter

            val spanCount = 3
            val layoutManager =
                WrapContentGridLayoutManager(requireContext(), spanCount, GridLayoutManager.VERTICAL, false)
            setLayoutManager(layoutManager)
        }

        // Runs on each selection change and refreshes the bottom preview, the selected count and
        // the select-all flag.
        chooseCastMediaAdapter.onSelectionChanged = {
            val listSelected = chooseCastMediaAdapter.selectedPositions
            if (listSelected.size >= 5) {
                // The bottom preview shows at most five selected items
                val listSelectedMedia = mediaViewModelHolder.list3ItemBottomCastPhoto
                val maxSelected = 5
                val listMedia = mutableListOf<MediaModel>()
                try {
                    // Walks the selected positions in their stored order. peek reads a loaded item
                    // without triggering a page load, and a null result adds nothing. For example,
                    // with eight positions selected, the loop stops once five items have been
                    // collected.
                    for (i in listSelected) {
                        chooseCastMediaAdapter.peek(i)?.let { item: MediaModel ->
                            listMedia.add(item)
                        }
                        if (listMedia.size == maxSelected) break
                    }
                } catch (e: Exception) {
                    throw Exception()
                }
                listSelectedMedia.set(listMedia)
            } else {
                mediaViewModelHolder.list3ItemBottomCastPhoto.set(chooseCastMediaAdapter.getSelectedItems())
            }
            val sizeListSelect = chooseCastMediaAdapter.selectedPositions.size
            val totalItem = chooseCastMediaAdapter.itemCount
            mediaViewModelHolder.totalItemSelected.set(sizeListSelect)
            if (sizeListSelect == totalItem - 1) {
                mediaViewModelHolder.isSelectAll.set(true)
            } else {
                mediaViewModelHolder.isSelectAll.set(false)
            }
        }
        // A single-item tap. Without Wi-Fi it only shows the warning banner. Without the
        // "locale_tier1" flag, a missing saved "device" leads through showAdsThen to
        // DeviceIRActivity, and otherwise to the cast screen. With the flag, a purchase navigates
        // straight away, checkCastClickCount returning true opens the payment screen, and any
        // other case goes through showAdsThen first.
        chooseCastMediaAdapter.onMediaClick = { uri: Uri ->
            if (isWifiConnected(requireContext())) {
                val tier1: Boolean = AppPreferences.get(false, "locale_tier1")
                if (!tier1) {
                    if (AppPreferences.get("device") as Device? == null) {
                        showAdsThen {
                            // The block can run after the fragment is detached; openActivity is
                            // skipped then, but "check_cast" is still stored.
                            if (isAdded) {
                                openActivity(DeviceIRActivity::class.java, false)
                            }
                            AppPreferences.put(true, "check_cast")
                        }
                    } else {
                        showAdsThen {
                            // resetPlayerState runs before each navigation to the single-item cast
                            // screen, on all three paths that navigate.
                            resetPlayerState()
                            val bundle = Bundle().apply {
                                this.putString("pathUri", uri.toString())
                            }
                            findNavController().navigate(R.id.action_chooseCastMediaFragment_to_castMediaFragment, bundle, null, null)
                        }
                    }
                } else {
                    val isPurchase: Boolean = AppPreferences.get(false, "is_purchase")
                    if (isPurchase) {
                        resetPlayerState()
                        val bundle = Bundle().apply {
                            putString("pathUri", uri.toString())
                        }
                        findNavController().navigate(R.id.action_chooseCastMediaFragment_to_castMediaFragment, bundle, null, null)
                    } else {
                        if (AnalyticsLogger.checkCastClickCount()){
                            openPayment(ShowPaymentFrom.CAST_VIDEO)
                        } else {
                            showAdsThen {
                                resetPlayerState()
                                val bundle = Bundle().apply {
                                    putString("pathUri", uri.toString())
                                }
                                findNavController().navigate(R.id.action_chooseCastMediaFragment_to_castMediaFragment, bundle, null, null)
                            }
                        }
                    }
                }
            } else {
                // clearAnimation stops any running slide first. The new animation starts only
                // while the banner is hidden, so repeated taps while it shows do not restart it.
                mBinding.tvWifiConnection.apply {
                    val currentVisibility = this.visibility
                    this.clearAnimation()
                    val anim = AnimationUtils.loadAnimation(context, R.anim.slide_in_top)
                    anim.setAnimationListener(
                        VisibilityAnimationListener(
                            this,
                            2
                        )
                    )
                    if (currentVisibility == View.INVISIBLE || currentVisibility == View.GONE) {
                        this.visibility = View.VISIBLE
                        this.startAnimation(anim)
                    }
                }
            }
        }
        // Each onDataChanged call from the adapter enters the camera flow through the permission
        // check.
        chooseCastMediaAdapter.onDataChanged = {
            checkCameraPermissionAndCapture()

        }

        val state = mediaViewModelHolder
        val type = requireActivity().intent.getSerializableExtra("type") as TypeCast
        // The type goes onto the data source and the view model before loadAlbums and the first
        // fetch, so both query the right kind of media. The empty bucket id loads the media of
        // every album.
        state.mediaDataSource.typeCast = type
        mediaViewModelHolder.typeCast.set(type)
        mediaViewModelHolder.loadAlbums()
        mediaViewModelHolder.albums.set(emptyList())
        fetchJob?.cancel()
        fetchJob = lifecycleScope.launch {
            fetchListMediaByBucketId("")
        }
    }

    override fun initData2() {

    }

    override fun initObservers() {
        // The popup reports its showing state on dismiss, and that value is mirrored into
        // isShowPopupAlbum.
        listActionPopup.callbackWhenDismiss = { isShowing -> mediaViewModelHolder.isShowPopupAlbum.set(isShowing) }

        // isNoPhoto is updated only when a refresh reaches NotLoading (aliased as SearchEvent),
        // and is true when the adapter holds zero items. A Loading state (aliased as StateEvent)
        // on refresh or append clears isSelectAll, so the flag is never left on while more items
        // arrive.
        chooseCastMediaAdapter.addLoadStateListener{ loadState ->
            val searchResult = loadState.refresh
            if (searchResult is SearchEvent) {
                val isListEmpty = chooseCastMediaAdapter.itemCount <= 0
                if (isListEmpty) {
                    mediaViewModelHolder.isNoPhoto.set(true)
                } else {
                    mediaViewModelHolder.isNoPhoto.set(false)
                }
            }
            if (loadState.refresh is StateEvent || loadState.append is StateEvent) {
                mediaViewModelHolder.isSelectAll.set(false)
            }
        }

        // Both launchers must be registered before the fragment reaches STARTED. The camera writes
        // straight to capturedUri through EXTRA_OUTPUT; the result only decides refresh or cleanup.
        photoCaptureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCaptureResult(result.resultCode)
        }
        // The video launcher shares the photo launcher's result handler, since both write into
        // capturedUri in the same way.
        videoCaptureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCaptureResult(result.resultCode)
        }

        // Watches this destination's saved state; a true value under "keyCurrentBackStackEntry"
        // clears the grid selection, and false is ignored.
        val navBackStackEntry = findNavController().currentBackStackEntry
        navBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("keyCurrentBackStackEntry")
            ?.observe(viewLifecycleOwner) { result : Boolean ->
                if (result) {
                    chooseCastMediaAdapter.clearSelection()
                }

            }
    }

    override fun initAdapters() {
        // The on-screen back button and the system back callback below both run showAdsThen and
        // then finish the activity.
        mBinding.btnBack.setOnClickListener { showAdsThen { requireActivity().finish() } }
        // dividerView calls captureImage directly, while titleText and the list header go through
        // the permission check first.
        mBinding.dividerView.setOnClickListener { captureImage() }
        mBinding.titleText.setOnClickListener { checkCameraPermissionAndCapture() }

        mBinding.listAdapter.headerView.setOnClickListener { checkCameraPermissionAndCapture() }

        // Cast the selected media
        mBinding.toolbar.headerView.setOnClickListener {
            // The URIs are read when the header is clicked, so the navigation carries the
            // selection as it is at that moment, as a string array argument.
            val listUriCastPhoto = chooseCastMediaAdapter.getSelectedItems().map { it.uri.toString() }.toTypedArray()
            val tier1: Boolean = AppPreferences.get(false, "locale_tier1")
            if (!tier1) {
                if (AppPreferences.get("device") as Device? == null) {
                    showAdsThen {
                        if (isAdded) {
                            openActivity(DeviceIRActivity::class.java, false)
                        }
                        AppPreferences.put(true, "check_cast")
                    }
                } else {
                    showAdsThen {
                        findNavController().navigate(
                            ChooseCastMediaFragmentDirections.actionChooseCastMediaFragmentToCastPhotoFragment(listUriCastPhoto)
                        )
                    }
                }
            } else {
                // The same preference branching as the single-item tap, except that the purchased
                // path navigates without showAdsThen and no click-count check is made.
                val isPurchase: Boolean = AppPreferences.get(false, "is_purchase")
                if (isPurchase) {
                    findNavController().navigate(
                        ChooseCastMediaFragmentDirections.actionChooseCastMediaFragmentToCastPhotoFragment(listUriCastPhoto)
                    )
                } else {
                    showAdsThen {
                        findNavController().navigate(
                            ChooseCastMediaFragmentDirections.actionChooseCastMediaFragmentToCastPhotoFragment(listUriCastPhoto)
                        )
                    }
                }
            }
        }

        // on back pressed
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showAdsThen { requireActivity().finish() }
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * Does nothing when no capture is pending. RESULT_OK restarts the fetch with the empty bucket
     * id so the new file appears. Any other code deletes the placeholder row that was inserted
     * before launch. capturedUri is cleared in both cases.
     */
    private fun onCaptureResult(resultCode: Int) {
        val uri = capturedUri ?: return
        if (resultCode == Activity.RESULT_OK) {
            fetchJob?.cancel()
            fetchJob = lifecycleScope.launch { fetchListMediaByBucketId("") }
        } else {
            requireContext().contentResolver.delete(uri, null, null)
        }
        capturedUri = null
    }

    /** Loads the media of one album (bucket); an empty id loads every album's media. */
    suspend fun fetchListMediaByBucketId(bucketId: String) {
        // The view model is told the bucket first, then listMedia is collected. collectLatest
        // suspends until fetchJob is cancelled, and it drops an unfinished submitData when a newer
        // PagingData arrives.
        mediaViewModelHolder.fetListMediaByBucketId(bucketId)
        mediaViewModelHolder.listMedia.collectLatest { pagingData ->
            chooseCastMediaAdapter.submitData(pagingData)
        }
    }

    /**
     * Creates the MediaStore image row first, then hands its URI to the camera app as EXTRA_OUTPUT
     * so the photo is written into it. The name has second resolution: a capture at 09:05:07 ends
     * in "_090507.jpg".
     */
    fun captureImage() {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "Camera_$timeStamp.jpg"
        val title = getString(R.string.photo_folder_name)

        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // On Android 10 (Q) and later, RELATIVE_PATH places the file under
            // DCIM/<photo_folder_name>. Below Q, the directory is created by hand and the absolute
            // path goes into the DATA column.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + title)
            } else {
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), title)
                dir.mkdirs()
                val file = File(dir, imageFileName)
                put(MediaStore.MediaColumns.DATA, file.absolutePath)
            }
        }

        // The returned URI is kept for onCaptureResult and put into the capture intent.
        capturedUri = requireContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, capturedUri)
        }
        // A launch failure, such as no app handling ACTION_IMAGE_CAPTURE, is caught and printed.
        try {
            photoCaptureLauncher?.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same steps as captureImage, but with the video collection, an .mp4 name, the video/mp4 MIME
     * type, ACTION_VIDEO_CAPTURE and videoCaptureLauncher.
     */
    fun captureVideo() {

        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val videoFileName = "Camera_$timeStamp.mp4"
        val title = getString(R.string.photo_folder_name)
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, videoFileName)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + title)
            } else {
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), title)
                dir.mkdirs()
                val file = File(dir, videoFileName)
                put(MediaStore.MediaColumns.DATA, file.absolutePath)
            }
        }

        capturedUri = requireContext().contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)

        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, capturedUri)
        }
        // Unlike the image path, this launch is not wrapped in a try block.
        videoCaptureLauncher?.launch(intent)

    }
}
