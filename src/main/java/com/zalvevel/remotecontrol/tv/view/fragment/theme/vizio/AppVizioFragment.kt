/*
 * Shows a searchable two-column grid of TV apps and lets the user launch an app or mark it as a
 * favourite. Each resume cancels the previous list collection and starts a new one whose source
 * (the Android TV or Vizio list) depends on the tier-1 locale flag and the connection state,
 * feeding paging data into the shared adapter. Adapter load-state changes keep the view model's
 * hasData flag in step with the item count. Item clicks are wrapped in runIfDeviceConnected, and
 * users without a purchase outside tier-1 locales go through showRewardedAdOrPay before the view
 * model acts.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio

import app.list.items.toAppItems
import app.adapter.AppListAdapter
import app.analytics.AnalyticsLogger.logChannelEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import app.databinding.ConnectTvBinding
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.network.model.bus.ClickApp
import com.zalvevel.remotecontrol.tv.network.model.vizio.VALUE
import com.zalvevel.remotecontrol.tv.utils.ChannelEvent
import com.zalvevel.remotecontrol.tv.utils.WrapContentGridLayoutManager
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlVizioFragment
import ui.cast.image.SearchEditorActionListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import listener.AppSpanSizeLookup
import listener.SearchClickListener
import androidx.paging.LoadState.NotLoading as SearchEvent
import prefs.AppPreferences
import net.elvilio.state.ConnectedState
import app.ui.dialog.SearchTextWatcher

class AppVizioFragment : BaseControlVizioFragment<ConnectTvBinding>(ConnectTvBinding::inflate) {
    /**
     * Holds the collector started by onView so onResume can cancel it; without this, every resume
     * would add another collector submitting into the same adapter.
     */
    private var appListJob: Job? = null

    override fun listenLiveData() {
        lifecycleScope.launch {
            mAdapter.addLoadStateListener { state ->
                if (state.refresh is SearchEvent) {
                    // Checked only once a refresh has finished, so an empty result (itemCount 0)
                    // sets hasData to false rather than flickering during loading.
                    viewModel.hasData.set(mAdapter.itemCount != 0)
                }
            }
        }

        binding.edSearch.addTextChangedListener(
            SearchTextWatcher(
                this,
                10
            )
        )

        // Without the tier-1 flag the included item stays hidden whatever the connection;
        // otherwise it is shown whenever the state is not equal to ConnectedState(null).
        if (!AppPreferences.get(false, "locale_tier1")) {
            binding.includedItem.root.visibility = View.GONE
        } else {
            viewModel.stateConnectTV.observe(viewLifecycleOwner) { state ->
                if (state != ConnectedState(null)) {
                    binding.includedItem.root.visibility =
                        View.VISIBLE
                } else {
                    binding.includedItem.root.visibility =
                        View.GONE
                }
            }
        }
    }

    override fun onResume() {
        logChannelEvent(ChannelEvent.OPEN_CHANNELS)
        super.onResume()
        // Cancel first so the new collection in onView replaces the old one instead of running
        // beside it.
        appListJob?.cancel()
        onView()
    }

    private fun onView() {
        // Without the tier-1 locale and while not connected, the Android TV app list is shown
        if (!AppPreferences.get(false, "locale_tier1") &&
            viewModel.stateConnectTV.value != ConnectedState(null)
        ) {
            appListJob = lifecycleScope.launch {
                viewModel.getAppList(TypeDevices.ANDROID_TV).collectLatest {
                    // collectLatest drops an unfinished submitData when a newer PagingData
                    // arrives.
                    mAdapter.submitData(it.toAppItems())
                }
            }
        } else {
            // Reached when the tier-1 flag is set or the state equals ConnectedState(null); a null
            // state value compares unequal, so before any state arrives an untiered user gets the
            // Android TV list.
            appListJob = lifecycleScope.launch {
                viewModel.getAppList(TypeDevices.VIZIO).collectLatest {
                    mAdapter.submitData(it.toAppItems())
                }
            }
        }
    }

    override fun initViews() {
        binding.viewModel = viewModel
    }

    override fun initData2() {}

    override fun initAdapters() {
        binding.includedItem.tvAction.setOnClickListener(SearchClickListener(this, 0))
        binding.edSearch.setOnEditorActionListener(SearchEditorActionListener(this, 9))

        binding.includedLayout.tvAction.setOnClickListener(
            SearchClickListener(
                this,
                1
            )
        )
    }

    override fun initListeners() {
        // Both action buttons get the navigation-bar margin.
        val list = listOf(binding.includedLayout.tvAction, binding.includedItem.tvAction)
        addNavBarMarginToList(list)

        binding.recyclerView.apply {
            adapter = this@AppVizioFragment.mAdapter
            layoutManager =
                WrapContentGridLayoutManager(requireContext(), 2).apply {
                    spanSizeLookup =
                        AppSpanSizeLookup(
                            this@AppVizioFragment.mAdapter
                        )
                }
        }
    }

    /**
     * Created lazily on first access; listenLiveData, onView and initListeners all use this single
     * instance.
     */
    val mAdapter: AppListAdapter by lazy {
        AppListAdapter { snapShot ->
            when (snapShot) {
                is DataX -> {
                    runIfDeviceConnected {
                        logChannelEvent(
                            ChannelEvent.CLICK_CHANNELS,
                            snapShot
                        )
                        // The item's appId field holds JSON for a VALUE; after parsing, appId and
                        // message are rebuilt through string templates, so a missing field becomes
                        // the text "null".
                        val value = Gson().fromJson(
                            snapShot.appId,
                            VALUE::class.java
                        )
                        val app = VALUE("${value.appId}", "${value.message}", value.nameSpace)
                        // A purchase or the tier-1 flag launches straight away; otherwise the
                        // launch waits for the showRewardedAdOrPay callback and passes the inverse
                        // of its boolean.
                        if (AppPreferences.get(false, "is_purchase")) {
                            viewModel.launchApp(app)
                        } else {
                            if (AppPreferences.get(false, "locale_tier1")) {
                                viewModel.launchApp(app)
                            } else {
                                showRewardedAdOrPay {
                                    viewModel.launchApp(
                                        app,
                                        !it
                                    )
                                }
                            }
                        }
                    }
                }

                is ClickApp -> {
                    runIfDeviceConnected {
                        logChannelEvent(
                            ChannelEvent.ADD_FAVORITE_CHANNELS,
                            snapShot.dataX
                        )
                        // Same gating as launching: direct paths pass true to updateFav, the ad
                        // path passes the inverse of the callback value.
                        if (AppPreferences.get(false, "is_purchase")) {
                            viewModel.updateFav(snapShot.dataX, true)
                        } else {
                            if (AppPreferences.get(false, "locale_tier1")) {
                                viewModel.updateFav(snapShot.dataX, true)
                            } else {
                                showRewardedAdOrPay {
                                    viewModel.updateFav(snapShot.dataX, !it)
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
