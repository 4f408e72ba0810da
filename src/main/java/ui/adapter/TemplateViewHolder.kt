package ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractTemplateBinding

/**
 * Row of BrandListAdapter that holds a native ad template.
 */
class TemplateViewHolder(val binding: AbstractTemplateBinding) : RecyclerView.ViewHolder(binding.root)
