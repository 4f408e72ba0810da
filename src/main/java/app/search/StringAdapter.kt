/*
 * Shows a submitted list of strings as icon-and-text rows with icon type 1 and reports the tapped
 * string through onItemClick. StringDiffCallback diffs each new list. onCreateViewHolder wraps the
 * row binding in a StringViewHolder, which onBindViewHolder then fills and wires.
 */
package app.search

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.databinding.IconTextBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class StringAdapter(
    val onItemClick: Function1<String?, Unit>
) : ListAdapter<String, RecyclerView.ViewHolder>(
    StringDiffCallback()
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder creates only StringViewHolder.
        val cHolder = (holder as StringViewHolder)
        cHolder.binding.setIconType(1)
        cHolder.binding.setText(item)
        cHolder.binding.rootLayout.setOnClickListener {
            onItemClick.invoke(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Icon and text row layout
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            2131558648,
            parent,
            false
        ) as IconTextBinding
        return StringViewHolder(binding, onItemClick)
    }
}
