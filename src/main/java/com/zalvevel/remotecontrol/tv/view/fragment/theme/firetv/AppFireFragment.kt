/*
 * Shows a two-column paged grid of TV apps for the connected device and lets the user open an app
 * or change a favourite. Each onResume cancels the previous list collection and starts a new one,
 * choosing the Fire or Android TV list from the tier-1 preference and the connection state.
 * Adapter clicks go through a device check, and users with no purchase outside tier-1 get the
 * rewarded-ad-or-pay flow before the view model call. The adapter's load state sets
 * viewModel.hasData, and the tier-1 preference decides whether the included header is shown.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv

import app.ui.click.ClickDispatcher
import app.list.items.toAppItems
import app.adapter.AppListAdapter
import app.analytics.AnalyticsLogger.logChannelEvent
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.ConnectTvBinding
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.network.model.bus.ClickApp
import com.zalvevel.remotecontrol.tv.utils.ChannelEvent
import com.zalvevel.remotecontrol.tv.utils.WrapContentGridLayoutManager
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlFireFragment
import ui.cast.image.SearchEditorActionListener
import androidx.paging.LoadState.NotLoading as SearchEvent
import listener.AppSpanSizeLookup
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import prefs.AppPreferences
import net.elvilio.state.ConnectedState
import net.elvilio.state.NoClientState
import app.ui.dialog.SearchTextWatcher

class AppFireFragment :
    BaseControlFireFragment<ConnectTvBinding>(ConnectTvBinding::inflate) {

    /**
     * Holds the running list collection so that onResume can cancel it first; without this, each
     * resume would add another collector submitting data to the same adapter.
     */
    private var appListJob: Job? = null

    /**
     * Built lazily once and shared by the recycler view, the span lookup and the load-state
     * listener; clicks branch on the item's type.
     */
    val mAdapter: AppListAdapter by lazy {
        AppListAdapter { item ->
            when (item) {
                is DataX -> {
                    logChannelEvent(ChannelEvent.CLICK_CHANNELS, item)
                    checkCurrentDeviceNull {
                        val isPurchase: Boolean = AppPreferences.get(false, "is_purchase")
                        // Users without a purchase outside tier-1 locales go through the rewarded flow first
                        if (!isPurchase && !AppPreferences.get(false, "locale_tier1")) {
                            // The callback's flag picks the call: true opens the app through
                            // openAppVoice, false through openApp.
                            showRewardedAdOrPay { rewarded ->
                                if (rewarded) viewModel.openAppVoice(item.appId)
                                else viewModel.openApp(item.appId)
                            }
                        } else {
                            viewModel.openApp(item.appId)
                        }
                        // Hides the search keyboard after the open request, inside the
                        // device-check block.
                        toggleKeyboard(binding.edSearch, false)
                    }
                }

                is ClickApp -> {
                    checkCurrentDeviceNull {
                        logChannelEvent(ChannelEvent.ADD_FAVORITE_CHANNELS, item.dataX)
                        val isPurchase: Boolean = AppPreferences.get(false, "is_purchase")
                        if (!isPurchase && !AppPreferences.get(false, "locale_tier1")) {
                            // The favourite flag is the inverse of the rewarded result here, while
                            // purchasers and tier-1 users always pass true.
                            showRewardedAdOrPay { rewarded ->
                                viewModel.updateFav(item.dataX, !rewarded)
                            }
                        } else viewModel.updateFav(item.dataX, true)
                    }
                }
            }
        }
    }

    override fun onResume() {
        val _devicePref = AppPreferences.get<Device>("device")
        // With no saved device, the connection state is set to NoClientState.
        if (_devicePref == null) {
            viewModel.postStateConnectTV(NoClientState)
        }
        logChannelEvent(ChannelEvent.OPEN_CHANNELS)
        appListJob?.cancel()
        // Tier-1 users, or a state equal to ConnectedState(null), get the Fire list; all others
        // get the Android TV list. collectLatest drops a pending submitData when a newer
        // PagingData arrives.
        if (AppPreferences.get(false, "locale_tier1") || viewModel.stateConnectTV.value == ConnectedState(null)
        ) {
            appListJob = lifecycleScope.launch {
                viewModel.getAppList(TypeDevices.FIRE).collectLatest {
                    mAdapter.submitData(it.toAppItems())
                }
            }
        } else {
            appListJob = lifecycleScope.launch {
                viewModel.getAppList(TypeDevices.ANDROID_TV).collectLatest {
                    mAdapter.submitData(it.toAppItems())
                }
            }
        }
        super.onResume()
    }

    override fun initViews() {
        binding.viewModel = viewModel
    }

    override fun initData2() {
    }

    override fun initListeners() {
        addNavBarMarginToList(listOf(binding.includedLayout.tvAction, binding.includedItem.tvAction))
        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = mAdapter
            // This is a two-column grid, and AppSpanSizeLookup decides how many columns each item
            // takes.
            layoutManager = WrapContentGridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = AppSpanSizeLookup(this@AppFireFragment.mAdapter)
            }
        }
    }

    override fun listenLiveData() {
        lifecycleScope.launch {
            // Runs on every load-state change, but only a refresh in the NotLoading state updates
            // hasData, so an empty loaded list sets it to false.
            mAdapter.addLoadStateListener { snapShopEvent ->
                if (snapShopEvent.refresh is SearchEvent) {
                    viewModel.hasData.set(mAdapter.itemCount != 0)
                }
            }
        }
        binding.edSearch.addTextChangedListener(SearchTextWatcher(this, 4))
        // Outside tier-1 the header stays hidden; in tier-1 it is hidden only while the state
        // equals ConnectedState(null) and shown for any other state.
        if (!AppPreferences.get(false, "locale_tier1")) {
            binding.includedItem.root.visibility = View.GONE
        } else {
            viewModel.stateConnectTV.observe(viewLifecycleOwner) {
                when (it) {
                    ConnectedState(null) -> {
                        binding.includedItem.root.visibility = View.GONE
                    }

                    else -> {
                        binding.includedItem.root.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun listener() {
        binding.includedItem.tvAction.setOnClickListener {
            // Each tap builds a new SearchStarter and invokes it at once.
            SearchStarter(this)()
        }
        binding.edSearch.setOnEditorActionListener(
            SearchEditorActionListener(this, 3)
        )
        binding.includedLayout.tvAction.setOnClickListener {
            ClickDispatcher(this, 2).onClick(it)
        }
    }

    /**
     * A callable object that opens SearchingActivity from this fragment's context, so the fragment
     * must be attached when it runs.
     */
    private class SearchStarter(private val fragment: AppFireFragment) : () -> Unit {
        override fun invoke() {
            fragment.startActivity(
                Intent(
                    fragment.requireContext(), SearchingActivity::class.java
                )
            )
        }
    }
}
