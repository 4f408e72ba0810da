/*
 * Holds a device row's binding and the adapter's item callback. VIEW_TYPE is 0, the same value
 * that RecyclerView's default getItemViewType returns.
 */
package ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeviceItemBinding2

class DeviceViewHolder(val binding: DeviceItemBinding2, val action: (Any?) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }

}
