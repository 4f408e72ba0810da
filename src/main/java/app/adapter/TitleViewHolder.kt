package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextOnlyBinding

/**
 * Group title row of AppListAdapter; built from the root view, its binding is set right after.
 */
class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: TextOnlyBinding
}
