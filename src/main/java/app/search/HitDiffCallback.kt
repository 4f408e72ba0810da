/*
 * Two Hit results count as the same item when largeImageURL matches, and as unchanged only when
 * the Hit objects are equal.
 */
package app.search

import androidx.recyclerview.widget.DiffUtil
import com.zalvevel.remotecontrol.tv.model.search_cast.Hit

class HitDiffCallback: DiffUtil.ItemCallback<Hit>() {

    override fun areItemsTheSame(oldItem: Hit, newItem: Hit): Boolean {
        return oldItem.largeImageURL == newItem.largeImageURL
    }

    override fun areContentsTheSame(oldItem: Hit, newItem: Hit): Boolean {
        return oldItem == newItem
    }

}
