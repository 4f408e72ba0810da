/*
 * Shows the Sony app list in a paged two-column grid and reacts to taps on it. Paging data from
 * getAppList(TypeDevices.SONY) is mapped to list items and submitted to the adapter, and a
 * load-state listener keeps viewModel.hasData matched to whether any item loaded. Tapping an app
 * logs the event and asks the repository's data source to open its appId on the current device.
 * Tapping its favorite control logs the event and marks the app a favorite.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.sony

import app.list.items.toAppItems
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ConnectTvBinding
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.network.model.bus.ClickApp
import com.zalvevel.remotecontrol.tv.utils.ChannelEvent
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlSonyFragment
import app.adapter.AppListAdapter
import app.ui.dialog.SearchTextWatcher
import ui.cast.image.SearchEditorActionListener
import listener.AppSpanSizeLookup
import listener.SearchClickListener as ClickHandler
import app.analytics.AnalyticsLogger
import androidx.paging.LoadState.NotLoading as NotLoadingState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AppSonyFragment : BaseControlSonyFragment<ConnectTvBinding>(ConnectTvBinding::inflate) {
    /**
     * Created on first use, so initViews and listenLiveData share one adapter; its callback gets a
     * DataX when an app is tapped, or a ClickApp wrapping one when a favorite is tapped.
     */
    val mAdapter : AppListAdapter by lazy {
        AppListAdapter {
            when(it) {
                is DataX -> {
                    AnalyticsLogger.logChannelEvent(ChannelEvent.CLICK_CHANNELS, it)
                    runOnCurrentDevice {
                        val uri = it.appId
                        // Opens the app only when the TV connection check passes
                        if (viewModel.device != null) {
                            // Reading the property into a local lets the compiler treat it as
                            // non-null for the getApp call.
                            val device = viewModel.device
                            if (device != null) {
                                viewModel.getAppSonyRepository.dataSource.getApp(device, uri)
                            }
                        }
                    }
                }
                is ClickApp -> {
                    AnalyticsLogger.logChannelEvent(ChannelEvent.ADD_FAVORITE_CHANNELS, it.dataX)
                    viewModel.updateFav(it.dataX, true)
                }
            }
        }
    }

    override fun onResume() {
        AnalyticsLogger.logChannelEvent(ChannelEvent.OPEN_CHANNELS)
        super.onResume()
    }

    override fun initBinding() {
        binding.viewModel = viewModel
    }

    override fun initViews() {
        addNavBarMarginToList(listOf(binding.includedLayout.tvAction, binding.includedItem.tvAction))

        val layoutManager = GridLayoutManager(requireContext(), 2)
        // The grid has two spans, and AppSpanSizeLookup decides from the adapter how many of them
        // each item fills.
        layoutManager.spanSizeLookup = AppSpanSizeLookup(mAdapter)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = layoutManager
    }

    override fun initData() {
    }

    override fun listenLiveData() {
        lifecycleScope.launch {
            mAdapter.addLoadStateListener {
                // Only a settled refresh updates hasData; an empty result, for example, gives
                // itemCount 0 and so sets it to false.
                if (it.refresh is NotLoadingState) {
                    viewModel.hasData.set(mAdapter.itemCount != 0)
                }
            }
        }

        // Tied to the view lifecycle, so collection stops when the view is destroyed, and
        // collectLatest drops an unfinished submitData when newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getAppList(TypeDevices.SONY).collectLatest {
                mAdapter.submitData(it.toAppItems())
            }
        }

        binding.edSearch.addTextChangedListener(SearchTextWatcher(this, 8))
    }

    override fun listener() {
        binding.includedItem.tvAction.setOnClickListener(ClickHandler(this, 0))

        binding.edSearch.setOnEditorActionListener(SearchEditorActionListener(this, 7))

        binding.includedLayout.tvAction.setOnClickListener(ClickHandler(this, 1))
    }
}
