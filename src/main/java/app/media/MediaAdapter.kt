/*
 * Paging adapter that shows MediaModel items with a single view type. It compares items with
 * MediaDiffCallback and creates MediaViewHolders bound to the click action.
 */
package app.media

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.MediaAction
import app.databinding.MediaItemBinding
import adapters.BindingAdapters
import com.zalvevel.remotecontrol.tv.model.MediaModel

class MediaAdapter(val onClick: MediaAction) : PagingDataAdapter<MediaModel, RecyclerView.ViewHolder>(MediaDiffCallback()){

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Paging can return null for a position that is not loaded yet; such rows are left
        // unbound.
        val model = getItem(position) ?: return

        if(holder is MediaViewHolder) {
            holder.binding.mediaModel = model
            // Each bind creates a new ItemSelection that holds the item and its position at bind
            // time, and sets it as the row's click listener.
            val selection = ItemSelection()
            selection.item = model
            selection.position = position
            holder.binding.clickListener = selection
            BindingAdapters.setTimeText(holder.binding.subtitleText, model.duration)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MediaViewHolder(binding, onClick)
    }
}
