/*
 * Shows a list of strings, binding each one as the imageUrl of a photo row, and keeps
 * selectedPositions as an observable list of chosen positions. Each bind attaches a ClickListener
 * of type 2 to the thumbnail, registers the holder's callback on selectedPositions, and then calls
 * updateSelection.
 */
package ui.castmedia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PhotoBinding
import app.iptv.adapter.ClickListener

class TextListAdapter : ListAdapter<String, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        private val diffCallback = TextDiffCallback()
    }

    var listener: ((position: Int) -> Unit)? = null
    val selectedPositions = ObservableArrayList<Int>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PhotoBinding.inflate(inflater, parent, false)
        return TextViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast to TextViewHolder holds.
        val holder = holder as TextViewHolder
        // Reads currentList, the list most recently applied through submitList.
        val photo: String = currentList[position] // Get the photo at the current position

        holder.binding.imageUrl = photo

        // Set click listener for image click
        holder.binding.thumbnailImage.setOnClickListener(
            ClickListener(holder.adapter, 2, holder)
        )
        holder.adapter.selectedPositions.addOnListChangedCallback(holder.callback)
        holder.updateSelection()
    }
}
