package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RokuAppListBindingBase
import com.zalvevel.remotecontrol.tv.view.adapter.CategoryAdapter

/**
 * Row holder of CategoryAdapter (one category with its apps). Its binding reaches the adapter
 * (owner) through it: a tap on the category title passes the category to the owner.
 */
class CategoryAppHandler(val owner: CategoryAdapter, val binding: RokuAppListBindingBase) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.presenter = this
    }
}
