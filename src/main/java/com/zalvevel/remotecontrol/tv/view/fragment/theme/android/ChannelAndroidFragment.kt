/*
 * Shows the Android TV app list as a two-column paged grid and handles taps on its items. Each
 * resume restarts collection of the view model's list and submits it to the adapter. A tap on an
 * item opens that app, and a favorite tap updates the favorite. Both actions run through
 * runWhenDeviceReady and the same purchase and locale_tier1 gating. A load-state listener keeps
 * viewModel.hasData current, and the search field and action views get listeners built from this
 * fragment and an integer.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.android

import app.list.items.toAppItems
import ui.cast.image.SearchEditorActionListener
import app.adapter.AppListAdapter
import app.analytics.AnalyticsLogger
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ConnectTvBinding
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.network.model.bus.ClickApp
import com.zalvevel.remotecontrol.tv.utils.ChannelEvent
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlAndroidFragment
import net.elvilio.state.ConnectedState
import listener.AppSpanSizeLookup
import app.ui.click.SearchClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import prefs.AppPreferences
import app.ui.dialog.SearchTextWatcher

class ChannelAndroidFragment : BaseControlAndroidFragment<ConnectTvBinding>(ConnectTvBinding::inflate) {
    /**
     * Holds the running list collection so onResume can cancel the previous one first; without
     * this, each resume would add another collector submitting into the same adapter.
     */
    private var appListJob: Job? = null
    /**
     * Lazy, so it is created on first use by onResume or initListeners. The callback branches on
     * type: a DataX is the tapped item, and a ClickApp carries its item in dataX. Any other type
     * is ignored.
     */
    val mAdapter by lazy {
        AppListAdapter { snapShot ->
            when (snapShot) {
                is DataX -> {
                    // Record analytics for click
                    AnalyticsLogger.logChannelEvent(ChannelEvent.CLICK_CHANNELS, snapShot)
                    
                    runWhenDeviceReady {
                        // The flag passed on is true if is_purchase or locale_tier1 is set. Only
                        // when both are false does showRewardedAdOrPay run, and its result is
                        // inverted, so shouldShowAds = true opens with false.
                        if (!AppPreferences.get(false, "is_purchase")) {
                            if (!AppPreferences.get(false, "locale_tier1")) {
                                showRewardedAdOrPay { shouldShowAds ->
                                    openApp(snapShot.appId, !shouldShowAds)
                                }
                            } else {
                                openApp(snapShot.appId, true)
                            }
                        }
                        else {
                            openApp(snapShot.appId, true)
                        }
                        // Hides the keyboard in all three branches, after the open call is made.
                        toggleKeyboard(binding.edSearch, false)
                    }
                }

                is ClickApp -> {
                    runWhenDeviceReady {
                        // Record analytics for adding to favorites
                        AnalyticsLogger.logChannelEvent(ChannelEvent.ADD_FAVORITE_CHANNELS, snapShot.dataX)
                        
                        // Same gating as the item tap, but the resulting flag goes to updateFav
                        // instead of openApp.
                        if (!AppPreferences.get(false, "is_purchase")) {
                            if (!AppPreferences.get(false, "locale_tier1")) {
                                showRewardedAdOrPay { shouldShowAds ->
                                    viewModel.updateFav(snapShot.dataX, !shouldShowAds)
                                }
                            } else {
                                viewModel.updateFav(snapShot.dataX, true)
                            }
                        }
                        else {
                            viewModel.updateFav(snapShot.dataX, true)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        // Record analytics for fragment open
        AnalyticsLogger.logChannelEvent(ChannelEvent.OPEN_CHANNELS)
        
        appListJob?.cancel()
        appListJob = lifecycleScope.launch {
            // collectLatest abandons a submitData still in progress when a newer list is emitted,
            // so only the latest list ends up shown.
            viewModel.getAppList(TypeDevices.ANDROID_TV).collectLatest {
                mAdapter.submitData(it.toAppItems())
            }
        }
        super.onResume()
    }

    override fun initViews() {
        binding.viewModel = viewModel
    }

    override fun initListeners() {
        // Add navigation bar margins to the action views
        addNavBarMarginToList(listOf(binding.includedLayout.tvAction, binding.includedItem.tvAction))
        
        with(binding) {
            recyclerView.apply {
                adapter = mAdapter
                layoutManager = GridLayoutManager(requireContext(), 2).apply {
                    // Two columns; AppSpanSizeLookup decides per position how many of them an
                    // item spans.
                    spanSizeLookup = AppSpanSizeLookup(this@ChannelAndroidFragment.mAdapter)
                }

            }
        }

    }

    override fun initData2() {
        // No data loading here; done in onResume
    }


    override fun listenLiveData() {
        lifecycleScope.launch {
            mAdapter.addLoadStateListener {
                // The count is read only once refresh has settled, so hasData becomes false
                // exactly when the finished list is empty.
                if (it.refresh is LoadState.NotLoading) {
                   viewModel.hasData.set(mAdapter.itemCount != 0)
                }
            }
        }

        with(binding.edSearch) {
            addTextChangedListener(SearchTextWatcher(this@ChannelAndroidFragment, 3))
        }

        // Without locale_tier1 the included item stays hidden for good; with it, visibility
        // follows the connection state.
        if (AppPreferences.get(false, "locale_tier1")) {
            viewModel.stateConnectTV.observe(viewLifecycleOwner) { deviceState ->
                val isConnected = (deviceState == ConnectedState(null))
                if (isConnected)
                    binding.includedItem.root.visibility = View.VISIBLE
                else
                    binding.includedItem.root.visibility = View.GONE
            }
        } else {
            binding.includedItem.root.visibility = View.GONE
        }
    }

    override fun initAdapters() {
        // Each listener gets this fragment plus a distinct integer: 0 here, 2 for the editor
        // action, 1 for the included layout's action.
        binding.includedItem.tvAction.setOnClickListener(SearchClickListener(this, 0))

        binding.edSearch.setOnEditorActionListener(SearchEditorActionListener(this, 2))

        binding.includedLayout.tvAction.setOnClickListener(SearchClickListener(this, 1))

    }
}
