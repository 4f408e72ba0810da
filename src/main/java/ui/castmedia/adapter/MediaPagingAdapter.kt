/*
 * Pages MediaModel items into a list whose position 0 is a live back-camera preview and whose
 * other positions are media thumbnails. onCreateViewHolder picks the layout from getItemViewType.
 * onBindViewHolder wires each thumbnail to a MediaClickListener, which writes into
 * selectedPositions, and getSelectedItems later maps those positions back to loaded items. Callers
 * set onSelectionChanged, onMediaClick and onDataChanged to hear about selection changes,
 * non-image taps and taps on the camera overlay.
 */
package ui.castmedia.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CameraPreviewBinding
import app.databinding.MediaItemBinding3
import adapters.BindingAdapters
import androidx.camera.view.LifecycleCameraController
import androidx.camera.core.CameraSelector
import com.zalvevel.remotecontrol.tv.model.castmedia.MediaModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast

class MediaPagingAdapter(
    val typeCast: TypeCast, private val context: Context,
    private val lifecycleOwner: LifecycleOwner
) :
    PagingDataAdapter<MediaModel, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        private val diffCallback = MediaDiffCallback()
    }

    /**
     * Position 0 gets view type 0 and every other position gets this type; onCreateViewHolder
     * depends on the same two values.
     */
    val mediaViewType: Int = 1
    var onDataChanged: (() -> Unit)? = null
    var onSelectionChanged: (() -> Unit)? = null
    var onMediaClick: ((Uri) -> Unit)? = null
    /**
     * Holds adapter positions rather than items; getSelectedItems resolves them against whatever
     * data is loaded when it is called.
     */
    val selectedPositions = ObservableArrayList<Int>()
    /**
     * A new controller is created on each camera-preview bind, and the isInitialized check covers
     * the first bind.
     */
    internal lateinit var cameraController: LifecycleCameraController

    /**
     * Iterates over a copy of the positions and skips any whose item is still null. For example,
     * selection [3, 7] with item 7 not loaded yields one item.
     */
    fun getSelectedItems(): ArrayList<MediaModel> {
        val selectedItems = ArrayList<MediaModel>()

        selectedPositions.toList().forEach { position ->
            getItem(position)?.let { selectedItems.add(it) }
        }

        return selectedItems
    }

    /**
     * Clears the list before notifying, so listeners see the empty selection.
     */
    fun clearSelection() {
        selectedPositions.clear()
        onSelectionChanged?.invoke()
    }

    override fun getItemViewType(position: Int): Int {
        // For example, position 0 returns 0 (camera preview) and position 5 returns 1 (media
        // item).
        return if (position == 0) 0 else mediaViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is MediaViewHolder)
            holder.run {
                val media = getItem(position)

                binding.run {
                    thumbnail.setOnClickListener(MediaClickListener(adapter, holder, media))

                    holder.adapter.selectedPositions.addOnListChangedCallback(holder.callback)
                    holder.updateSelection()

                    this.media = media

                    // Media with zero duration gets setFavorite(false) and no duration text. Any
                    // other case, including null media, gets setFavorite(true), with duration text
                    // written only when media is non-null.
                    if (media != null && media.duration == 0L) {
                        setFavorite(false)
                    } else {
                        setFavorite(true)
                        media?.duration?.let { BindingAdapters.setTimeText(durationText, it) }
                    }
                }
            }
        else if (holder is CameraPreviewHolder) {
            holder.run {
                binding.run {

                    overlay.setOnClickListener { holder.adapter.onDataChanged?.invoke() }
                    // The earlier controller is unbound before it is replaced, so it is not left
                    // bound alongside the new one.
                    if (this@MediaPagingAdapter::cameraController.isInitialized) cameraController.unbind()
                    cameraController = LifecycleCameraController(context)
                    // The controller follows lifecycleOwner; the back camera is then selected and
                    // the controller is attached to previewView.
                    cameraController.bindToLifecycle(this@MediaPagingAdapter.lifecycleOwner)
                    cameraController.setCameraSelector(CameraSelector.DEFAULT_BACK_CAMERA)
                    previewView.controller = cameraController
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 0 builds the camera preview holder, and any other value builds a media item
        // holder.
        return if (viewType == 0) {
            val binding = CameraPreviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            CameraPreviewHolder(this, binding)
        } else {
            val binding = MediaItemBinding3.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            MediaViewHolder(this, binding)
        }
    }
}
