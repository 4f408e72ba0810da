/*
 * Holds an app card row. It sets the thumbnail's height from the screen width and registers itself
 * on the binding.
 */
package app.adapter

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppItemBindingBase

class AppCardViewHolder(
    adapter: AppListAdapter,
    val binding: AppItemBindingBase,
    val action: Function1<Any, Unit>
) : RecyclerView.ViewHolder(binding.root) {
    init {
        val parms = binding.thumbnailView.layoutParams
        val width: Int = Resources.getSystem().displayMetrics.widthPixels;
        // For example, a screen 1080 px wide at density 3 gives 1080 - 192 = 888, and with
        // spanCount 3 the thumbnail height is 296 px.
        val widthDp = width -(64f * Resources.getSystem().displayMetrics.density).toInt()
        parms.height = (widthDp / adapter.spanCount)
        binding.thumbnailView.layoutParams = parms

        binding.holder = this

    }
}
