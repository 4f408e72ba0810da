package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdBinding

/**
 * Native ad row of AppListAdapter.
 */
class AdViewHolder(val binding: AdBinding) : RecyclerView.ViewHolder(binding.root)
