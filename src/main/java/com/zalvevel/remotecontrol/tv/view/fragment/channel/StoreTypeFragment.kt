package com.zalvevel.remotecontrol.tv.view.fragment.channel

import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ProgressListBinding
import com.zalvevel.remotecontrol.tv.network.model.Status
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ItemCategoryAndApp
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseCategoriesItem
import com.zalvevel.remotecontrol.tv.view.adapter.CategoryAdapter
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.viewmodel.ChannelViewModel
import kotlinx.coroutines.launch
import retrofit2.Response

/** The Roku channel store's category list with its search field (edSearch). */
class StoreTypeFragment : BaseFragment<ProgressListBinding>(StoreTypeInflater) {

    val channelViewModel: ChannelViewModel by viewModels()

    // One row a category, with the first page of its apps once loaded
    var categoryItems = ArrayList<ItemCategoryAndApp>()

    // A tap on an app opens its details, a tap on a category's title the category's store page
    val cateAdapter by lazy {
        val click = StoreTypeCateItemClick(this)
        CategoryAdapter(click) { row -> row?.let(click) }
    }

    override fun initViews() {
        binding.recyclerView.apply {
            adapter = cateAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        binding.includedLayout.root.visibility = View.GONE
        // A tap on the empty search field reloads the categories (SearchClickListener)
        binding.edSearch.setOnClickListener(SearchClickListener(this))
    }

    override fun initObservers() {
        channelViewModel.getCategories().observe(viewLifecycleOwner) { rs ->
            when (rs.status) {
                Status.LOADING -> binding.progressBar.visibility = View.VISIBLE
                Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    @Suppress("UNCHECKED_CAST")
                    val response = rs.data as Response<List<ResponseCategoriesItem>>?
                    val categories = if (response?.code() == 200) response.body().orEmpty() else emptyList()
                    categoryItems = ArrayList(categories.map { ItemCategoryAndApp(category = it) })
                    cateAdapter.submitList(categoryItems)
                    lifecycleScope.launch { updateList(categoryItems) }
                }
                Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(requireContext(), "Error", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /** Loads the first page of each category's apps into its row. */
    suspend fun updateList(items: List<ItemCategoryAndApp>) {
        val rows = ArrayList(items)
        rows.forEachIndexed { index, row ->
            val category = row.category ?: return@forEachIndexed
            val page = try {
                channelViewModel.fetchCategoryChannels(category)
            } catch (e: Exception) {
                null
            }
            rows[index] = row.copy(response = page?.responseListApp.orEmpty())
        }
        categoryItems = rows
        cateAdapter.submitList(ArrayList(rows)) { cateAdapter.notifyDataSetChanged() }
    }
}
