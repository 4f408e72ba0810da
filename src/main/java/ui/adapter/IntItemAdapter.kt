/*
 * Shows a list of Int values, each one bound as the placeholderRes of a ShapeableImageBinding row,
 * with each row's root wired to a ViewClickListener.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.click.ViewClickListener
import app.databinding.ShapeableImageBinding

class IntItemAdapter(val onItemClick: () -> Unit) :
    ListAdapter<Int, RecyclerView.ViewHolder>(IntDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ShapeableImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder keeps a reference to this adapter, which onBindViewHolder passes on to the
        // click listener.
        return IntItemHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates IntItemHolder, so this cast matches every holder
        // the adapter receives.
        val intItemHolder = holder as IntItemHolder
        val item = getItem(position)
        intItemHolder.binding.placeholderRes = item
        // A new listener with code 3 is set on each bind, replacing the one left from the item the
        // recycled row showed before.
        intItemHolder.binding.root.setOnClickListener(ViewClickListener(intItemHolder.adapter, 3))
    }

}
