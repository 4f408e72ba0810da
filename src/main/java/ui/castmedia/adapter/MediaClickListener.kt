/*
 * Handles a tap on a media thumbnail. In IMAGE mode it toggles the row's position in the adapter's
 * selectedPositions and fires onSelectionChanged; in any other mode it passes a non-null media's
 * uri to onMediaClick.
 */
package ui.castmedia.adapter

import android.view.View
import com.zalvevel.remotecontrol.tv.model.castmedia.MediaModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast

internal class MediaClickListener(
    private val adapter: MediaPagingAdapter,
    private val holder: MediaViewHolder,
    private val media: MediaModel?,
) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (adapter.typeCast) {
            TypeCast.IMAGE -> {
                // The position is read at click time, not captured at bind, so the toggle follows
                // the row's current place.
                val isSelected = adapter.selectedPositions.contains(holder.layoutPosition)

                val position = holder.layoutPosition
                holder.adapter.run {
                    if (!isSelected) {
                        selectedPositions.add(position)
                    } else {
                        // Kotlin resolves this call to removing the element equal to position, not
                        // the entry at that index.
                        selectedPositions.remove(position)
                    }
                    onSelectionChanged?.invoke()
                }
            }
            else -> media?.let { adapter.onMediaClick?.invoke(it.uri!!) }
        }
    }
}
