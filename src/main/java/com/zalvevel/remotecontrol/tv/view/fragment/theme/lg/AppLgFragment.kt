/*
 * Shows a grid of TV apps for an LG control screen and turns taps into app launch or favourite
 * requests on lgViewModel. onResume starts collecting a paged app list into mAdapter, for Android
 * TV or LG depending on the "locale_tier1" flag and the connection state. listenLiveData copies
 * whether the adapter holds items into lgViewModel.hasData and shows or hides the included item
 * row.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.lg

import app.list.items.toAppItems
import app.adapter.AppListAdapter
import app.analytics.AnalyticsLogger
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.click.ClickDispatcher
import app.databinding.ConnectTvBinding
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.network.model.bus.ClickApp
import com.zalvevel.remotecontrol.tv.utils.ChannelEvent
import com.zalvevel.remotecontrol.tv.utils.WrapContentGridLayoutManager
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlLGFragment
import net.elvilio.state.ConnectedState
import ui.cast.image.SearchEditorActionListener
import listener.AppSpanSizeLookup
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import androidx.paging.LoadState.NotLoading as SearchEvent
import prefs.AppPreferences
import app.ui.dialog.SearchTextWatcher

class AppLgFragment :
    BaseControlLGFragment<ConnectTvBinding>(ConnectTvBinding::inflate) {

    /**
     * Keeps the collection started in onResume so the next resume can cancel it first; otherwise
     * two collectors would submit pages to the same adapter.
     */
    private var appListJob: Job? = null

    /**
     * Lazy, so initListeners and onResume share one adapter instance. The click callback receives
     * either an app entry (launch) or a ClickApp (favourite toggle).
     */
    val mAdapter by lazy {
        AppListAdapter { snapShot ->
            if (snapShot is DataX) {
                AnalyticsLogger.logChannelEvent(ChannelEvent.CLICK_CHANNELS, snapShot)
                // Both actions run only inside checkCurrentDeviceAndRun, so nothing is sent unless
                // that check runs the block.
                checkCurrentDeviceAndRun {
                    // Only when "is_purchase" and "locale_tier1" both read false (false when
                    // unset) is the launch routed through showRewardedAdOrPay, whose result is
                    // inverted into the third argument.
                    if (!AppPreferences.get(false, "is_purchase") &&
                        !AppPreferences.get(false, "locale_tier1")
                    ) {
                        showRewardedAdOrPay { result ->
                            lgViewModel.sendRequest(
                                "ssap://system.launcher/launch",
                                "\"id\":\"" + snapShot.appId + "\"",
                                !result
                            )
                        }
                    } else {
                        // The payload is a JSON fragment built by concatenation, so appId abc
                        // gives "id":"abc".
                        lgViewModel.sendRequest(
                            "ssap://system.launcher/launch",
                            "\"id\":\"" + snapShot.appId + "\""
                        )
                    }
                    // Runs after either launch path and hides the keyboard for edSearch.
                    toggleKeyboard(binding.edSearch, false)
                }

            } else if (snapShot is ClickApp) {
                checkCurrentDeviceAndRun {
                    AnalyticsLogger.logChannelEvent(ChannelEvent.ADD_FAVORITE_CHANNELS, snapShot.dataX)
                    if (!AppPreferences.get(false, "is_purchase") &&
                        !AppPreferences.get(false, "locale_tier1")
                    ) {
                        // The favourite flag here is the inverse of the ad result, while the other
                        // path always passes true.
                        showRewardedAdOrPay { result ->
                            lgViewModel.updateFav(snapShot.dataX, !result)
                        }
                    } else {
                        lgViewModel.updateFav(snapShot.dataX, true)
                    }
                }
            }
        }
    }

    override fun onResume() {
        AnalyticsLogger.logChannelEvent(ChannelEvent.OPEN_CHANNELS)
        appListJob?.cancel()
        // Android TV apps are listed unless the locale is tier 1 or the TV is connected
        if (!AppPreferences.get(false, "locale_tier1") &&
            lgViewModel.stateConnectTV.value != ConnectedState(null)
        ) {
            appListJob = lifecycleScope.launch {
                // collectLatest abandons work on an older emission when a newer one arrives; each
                // emission is mapped to adapter items before submitData.
                lgViewModel.getAppList(TypeDevices.ANDROID_TV).collectLatest {
                    mAdapter.submitData(it.toAppItems())
                }
            }
        } else {
            appListJob = lifecycleScope.launch {
                lgViewModel.getAppList(TypeDevices.LG).collectLatest {
                    mAdapter.submitData(it.toAppItems())
                }
            }
        }
        super.onResume()
    }

    override fun initViews() {

    }

    override fun initListeners() {
        addNavBarMarginToList(listOf(binding.includedLayout.tvAction, binding.includedItem.tvAction))
        // Primary RecyclerView containing all apps
        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = mAdapter
            // Two columns; AppSpanSizeLookup gets the adapter so it can set each position's span.
            layoutManager = WrapContentGridLayoutManager(
                requireContext(),
                2
            ).apply {
                spanSizeLookup = AppSpanSizeLookup(this@AppLgFragment.mAdapter)
            }
        }
    }

    override fun initData2() {
        binding.setViewModel(lgViewModel)
    }

    override fun listenLiveData() {
        lifecycleScope.launch {
            // Fires on load-state changes; once refresh is NotLoading, hasData becomes true only
            // if the adapter holds at least one item.
            mAdapter.addLoadStateListener { loadState ->
                if (loadState.refresh is SearchEvent) {
                    lgViewModel.hasData.set(mAdapter.itemCount != 0)
                }
            }

        }
        binding.edSearch.addTextChangedListener(SearchTextWatcher(this, 5))
        // With "locale_tier1" false the row stays hidden; otherwise it is hidden for
        // ConnectedState(null) and shown for any other state.
        if (!AppPreferences.get(false, "locale_tier1")) {
            binding.includedItem.root.visibility = View.GONE
        } else {
            lgViewModel.stateConnectTV.observe(viewLifecycleOwner) { state ->
                if (state == ConnectedState(null)) {
                    binding.includedItem.root.visibility = View.GONE
                } else {
                    binding.includedItem.root.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun listener() {
        binding.includedItem.tvAction.setOnClickListener(
            IndexedClickListener(this, 2)
        )
        binding.edSearch.setOnEditorActionListener(
            SearchEditorActionListener(this, 4)
        )

        binding.includedLayout.tvAction.setOnClickListener(
            ClickDispatcher(this, 3)
        )

    }
}
