/*
 * Shows a searchable two-column grid of TV apps for a Roku remote, fed by paged lists from
 * rokuViewModel into mAdapter. onResume picks which device type's app list to collect and replaces
 * the previous collection job. The adapter's load-state listener then updates hasData. Taps on an
 * app or its favourite toggle pass through ensureDeviceThen, then the purchase and tier-1 locale
 * preferences, and possibly a rewarded ad or payment prompt.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.roku

import app.list.items.toAppItems
import app.adapter.AppListAdapter
import app.analytics.AnalyticsLogger.logChannelEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.ConnectTvBinding
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.network.model.bus.ClickApp
import com.zalvevel.remotecontrol.tv.utils.ChannelEvent
import com.zalvevel.remotecontrol.tv.utils.WrapContentGridLayoutManager
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlRokuFragment
import ui.cast.image.SearchEditorActionListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listener.AppSpanSizeLookup
import listener.SearchClickListener
import androidx.paging.LoadState.NotLoading as SearchEvent
import net.elvilio.state.ConnectedState
import prefs.AppPreferences
import app.ui.dialog.SearchTextWatcher

class AppRokuFragment : BaseControlRokuFragment<ConnectTvBinding>(ConnectTvBinding::inflate) {

    /**
     * Holds the running app-list collection so onResume can cancel it before starting another; it
     * is null until the first resume.
     */
    private var appListJob: Job? = null


    override fun onResume() {
        logChannelEvent(ChannelEvent.OPEN_CHANNELS)

        val isTier1Locale: Boolean = AppPreferences.get(false, "locale_tier1")
        // Tier-1 locales, or a connected TV, page ROKU apps; any other locale without a
        // connection pages ANDROID_TV apps (as the other brands' app tabs do).
        appListJob?.cancel()
        // Worked case: locale_tier1 false and a state not equal to ConnectedState(null) picks
        // ANDROID_TV, while locale_tier1 true, or a state equal to ConnectedState(null), picks
        // ROKU.
        if (!isTier1Locale && rokuViewModel.stateConnectTV.value != ConnectedState(null)) {
            appListJob = lifecycleScope.launch {
                // collectLatest drops work on an older PagingData when a newer one arrives, and
                // each one is converted with toAppItems before the adapter gets it.
                rokuViewModel.getAppList(TypeDevices.ANDROID_TV).collectLatest { mAdapter.submitData(it.toAppItems()) }
            }
        } else {
            appListJob = lifecycleScope.launch {
                rokuViewModel.getAppList(TypeDevices.ROKU).collectLatest { mAdapter.submitData(it.toAppItems()) }
            }
        }
        super.onResume()
    }

    override fun initViews() {
        binding.viewModel = rokuViewModel
    }

    override fun initListeners() {
        addNavBarMarginToList(listOf(binding.includedLayout.tvAction,
            binding.includedItem.tvAction))

        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = mAdapter
            // Two spans per row, and AppSpanSizeLookup is given the same adapter that the list
            // displays.
            layoutManager = WrapContentGridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = AppSpanSizeLookup(this@AppRokuFragment.mAdapter)
            }
        }

    }


    override fun initViewModel() {
        lifecycleScope.launch {
            // SearchEvent is the import alias for paging's LoadState.NotLoading, so hasData
            // changes only once a refresh has stopped loading without an error.
            mAdapter.addLoadStateListener { loadStates ->
                if (loadStates.refresh is SearchEvent) {
                    // Only load states whose refresh is a SearchEvent set hasData,
                    // which goes false when the adapter holds zero items.
                    rokuViewModel.hasData.set(mAdapter.itemCount != 0)
                }
            }
        }
    }


    override fun listenLiveData() {
        binding.edSearch.addTextChangedListener(
            SearchTextWatcher(this,6)
        )

        val isTier1Locale: Boolean = AppPreferences.get(false, "locale_tier1")
        // Outside tier-1 locales the connect panel always stays hidden; inside, it follows
        // connectionState and hides only for ConnectedState(null).
        if (!isTier1Locale) {
            binding.includedItem.root.visibility = View.GONE
        } else {
            rokuViewModel.stateConnectTV.observe(viewLifecycleOwner) {
                if (it == ConnectedState(null)) binding.includedItem.root.visibility = View.GONE
                else binding.includedItem.root.visibility = View.VISIBLE
            }
        }

    }

    override fun listener() {

        // SearchLauncher is a function object, so the trailing () runs it at once and opens
        // SearchingActivity.
        binding.includedItem.tvAction.setOnClickListener { SearchLauncher(this)() }


        binding.edSearch.setOnEditorActionListener(SearchEditorActionListener(this,5))

        binding.includedLayout.tvAction.setOnClickListener(SearchClickListener(this, 1))

    }

    /**
     * Built lazily on first use, so onResume and initListeners share one instance. The action
     * callback handles a DataX as an app tap and a ClickApp as a favourite tap, and ignores any
     * other value.
     */
    val mAdapter by lazy {


        AppListAdapter(action = { snapShot ->
            when (snapShot) {
                is DataX -> {
                    logChannelEvent(ChannelEvent.CLICK_CHANNELS, snapShot)
                    ensureDeviceThen {
                        // The preferences are read inside the callback, so each tap sees their
                        // current values.
                        val isPurchased: Boolean = AppPreferences.get(false, "is_purchase")
                        when (isPurchased) {
                            true -> rokuViewModel.launchApp(snapShot.appId)

                            false -> {
                                val isTier1Locale: Boolean = AppPreferences.get(false, "locale_tier1")
                                if (isTier1Locale) rokuViewModel.launchApp(snapShot.appId) else {
                                    // A rewarded result launches through launchAppDirect, and any
                                    // other result uses launchApp.
                                    showRewardedAdOrPay { rewarded -> if (rewarded) rokuViewModel.launchAppDirect(snapShot.appId) else rokuViewModel.launchApp(snapShot.appId) }
                                }
                            }
                        }
                        toggleKeyboard(binding.edSearch, false)
                    }
                }

                is ClickApp -> {
                    ensureDeviceThen {
                        // Unlike the DataX branch, this event is logged only inside the
                        // ensureDeviceThen block.
                        logChannelEvent(ChannelEvent.ADD_FAVORITE_CHANNELS, snapShot.dataX)
                        val isPurchased: Boolean = AppPreferences.get(false, "is_purchase")
                        when (isPurchased) {
                            true -> rokuViewModel.updateFav(snapShot.dataX, true)

                            false -> {
                                val isTier1Locale: Boolean = AppPreferences.get(false, "locale_tier1")
                                if (isTier1Locale) rokuViewModel.updateFav(snapShot.dataX, true) else {
                                    // The favourite flag is the inverse of the ad result: ok true
                                    // passes false, and ok false passes true.
                                    showRewardedAdOrPay { ok -> rokuViewModel.updateFav(snapShot.dataX, !ok) }
                                }
                            }
                        }
                    }

                }
            }
        })
        
    }
}
