/*
 * Holds a row's binding and click action, and registers itself as the binding's long-click
 * listener when it is created.
 */
package app.media

import androidx.recyclerview.widget.RecyclerView
import app.callback.MediaAction
import app.databinding.MediaItemBinding

class MediaViewHolder(
    val binding: MediaItemBinding,
    val action: MediaAction
) : RecyclerView.ViewHolder(binding.root)  {

    init {
        binding.longClickListener = this
    }
}
