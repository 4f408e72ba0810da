/*
 * Shows a paged list of store items for one channel category, taken from the intent, and opens a
 * detail screen when an item is tapped. initViews reads the category and lastId extras, and
 * listenLiveData then uses them to collect the view model's paging flow into the adapter once the
 * activity is resumed. A load-state listener hides the progress bar after loading.
 */
package com.zalvevel.remotecontrol.tv.view.activity.channelstore

import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AppListAdapter2
import app.click.ViewClickListener
import app.databinding.ProgressBindingBase
import androidx.paging.LoadState.NotLoading as SearchEvent
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseCategoriesItem
import com.zalvevel.remotecontrol.tv.viewmodel.ChannelViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import base.BaseActivity

class StoreActivity : BaseActivity<ProgressBindingBase>(ProgressBindingBase::inflate) {

    private val viewModel: ChannelViewModel by viewModels()
    /**
     * Built on first access. With a 1080 px wide screen, the integer arithmetic gives (1080 - 32)
     * * 60 / 100 = 628. A click passes the tapped item to DetailAppActivity under the "item" key.
     */
    private val storeItemAdapter by lazy {
        // Item width: 60% of the screen width less 32px
        val width = ((Resources.getSystem().displayMetrics.widthPixels - 32) * 60 / 100)
        AppListAdapter2(width) { item ->
            startActivity(Intent(this, DetailAppActivity::class.java).apply {
                putExtra("item", item)
            })
        }
    }


    var selectedCategory: ResponseCategoriesItem? = null
    private var lastId: String? = null

    override fun initData() {}

    override fun initViews() {
        marginStatusBar(binding.header.imgBack)
        binding.itemList.apply {
            adapter = storeItemAdapter
            layoutManager = LinearLayoutManager(this@StoreActivity)
        }

        // Without an "item" extra, a default ResponseCategoriesItem is used, so the value is
        // non-null from here on.
        selectedCategory =
            (intent.getSerializableExtra("item") ?: ResponseCategoriesItem()) as ResponseCategoriesItem
        // A missing "lastId" extra becomes an empty string.
        lastId = intent.getStringExtra("lastId") ?: ""
        binding.label = selectedCategory!!.name
    }

    override fun listenLiveData() {
        // This must run after initViews, or the !! on selectedCategory throws.
        lifecycleScope.launch {
            withResumed {
                // The child launch keeps collecting after withResumed returns. collectLatest
                // cancels a pending submitData when newer paging data arrives.
                launch {
                    viewModel.listData(selectedCategory!!, lastId ?: "").collectLatest {
                        storeItemAdapter.submitData(it)
                    }
                }
            }
            storeItemAdapter.addLoadStateListener {
                if (it.refresh is LoadState.NotLoading) {
                    // The progress bar stays visible unless the refresh state is NotLoading and
                    // the adapter holds at least one item.
                    if (storeItemAdapter.itemCount > 0) {
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun initEvents() {
        binding.header.imgBack.setOnClickListener(ViewClickListener(this, 0))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
