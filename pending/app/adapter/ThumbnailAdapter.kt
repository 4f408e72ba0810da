/*
 * Displays a list of drawable resource ids as images. Each row inflates a DualImageViewHolder
 * binding, Glide loads the bound id into its imageView, and the diff callback supplied by the
 * caller decides which ids changed.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.DualImageViewHolder
import com.bumptech.glide.Glide

class ThumbnailAdapter(diffCallback: DiffUtil.ItemCallback<Int>) : ListAdapter<Int,ThumbnailViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ThumbnailViewHolder{
        // Passing false for attachToParent leaves it to RecyclerView to add the row to the parent.
        DualImageViewHolder.inflate(LayoutInflater.from(parent.context), parent, false).also {
            return ThumbnailViewHolder(it)
        }
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        getItem(position)?.let { resId ->
            Glide.with(holder.binding.root).load(resId).into(holder.binding.imageView)
        }
    }
}
