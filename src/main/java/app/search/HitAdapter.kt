/*
 * Shows paged Hit results as image cells and keeps the positions the user picked in the observable
 * selected list. onCreateViewHolder gives each HitViewHolder this adapter and an item_image_search
 * binding. onBindViewHolder sets the hit, wires the click, subscribes the holder's
 * selectionCallback to selected and refreshes its selection view.
 */
package app.search

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.databinding.SearchHitBinding
import app.databinding.SearchHitBindingBase
import app.iptv.adapter.ClickListener
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.search_cast.Hit

class HitAdapter(
    val onHitClick: Function0<Unit>,
) : PagingDataAdapter<Hit, RecyclerView.ViewHolder>(
    HitDiffCallback()
) {

    val selected : ObservableArrayList<Int> = ObservableArrayList()

    /**
     * Positions whose item is not loaded are skipped, so the result can be shorter than selected.
     */
    fun getSelectedHits(): ArrayList<Hit> {
        return arrayListOf<Hit>().apply {
            selected.forEach { s -> getItem(s)?.let { add(it) } }
        }
    }

    // Width of one of three columns across the screen, less 12dp in total
    val itemWidth: Int =
        (Resources.getSystem().displayMetrics.widthPixels
                - (12 * Resources.getSystem().displayMetrics.density).toInt()) / 3

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as HitViewHolder)
        val item = getItem(position)

        item?.let {
            it.let {
                viewHolder.binding.let { binding ->
                    (binding as SearchHitBinding).hit = item
                    // Mark the hit as changed and schedule a rebind
                    binding.invalidateAll()
                }

                // A click runs ClickListener with 4 and this holder, then calls bindSelection to
                // redraw the selection state.
                viewHolder.binding.root.setOnClickListener {
                    viewHolder.adapter.apply {
                        ClickListener(this, 4, viewHolder).onClick(it)
                        viewHolder.bindSelection()
                    }
                }
                viewHolder.adapter.selected.addOnListChangedCallback(viewHolder.selectionCallback)
                viewHolder.bindSelection()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_image_search,
            parent,
            false
        ) as SearchHitBindingBase

        return HitViewHolder(this, binding)
    }
}
