/*
 * Shows a searchable two-column grid of TV apps and sends taps on them to a view model, either to
 * launch the app or to change its favourite flag. onResume chooses which view model the layout
 * binds to. It then starts a coroutine that feeds PagingData into the shared adapter, after
 * cancelling any earlier job. initViewModel watches the adapter's load states and sets hasData on
 * the view model that matches the device. Every click goes through onSingleClick, which shares
 * lastClickTime. Each click then branches on the saved device type and on the is_purchase and
 * locale_tier1 flags, and falls back to showRewardedAdOrPay when neither flag is set.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import app.list.items.toAppItems
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.adapter.AppListAdapter
import app.analytics.AnalyticsLogger
import app.databinding.ConnectTvBinding
import app.ui.dialog.SearchTextWatcher
import app.ui.click.ClickDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.elvilio.state.ConnectedState
import com.zalvevel.remotecontrol.tv.model.TypeTheme
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.network.model.bus.ClickApp
import com.zalvevel.remotecontrol.tv.utils.ChannelEvent
import com.zalvevel.remotecontrol.tv.utils.WrapContentGridLayoutManager
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlSamSungFragment
import androidx.core.view.children
import listener.AppSpanSizeLookup
import prefs.AppPreferences
import ui.cast.image.SearchEditorActionListener
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState.NotLoading as SearchEvent

class AppSamSungFragment : BaseControlSamSungFragment<ConnectTvBinding>(ConnectTvBinding::inflate) {

    /**
     * Time of the last accepted click, from elapsedRealtime. It is shared by the toolbar, app taps
     * and favourite taps, so a tap on any one of them blocks the others for a second.
     */
    private var lastClickTime = 0L

    /**
     * Coroutine that feeds mAdapter. onResume cancels it before launching a new one, so repeated
     * resumes never leave two collectors submitting to the same adapter.
     */
    private var appListJob: Job? = null

    /** Runs action unless the previous accepted click was less than a second ago, so a double tap acts once. */
    private fun onSingleClick(action: () -> Unit) {
        val now = android.os.SystemClock.elapsedRealtime()
        // Example: a click at 5,400 ms after one accepted at 4,900 ms gives 500 < 1000 and is
        // dropped. The timestamp moves only when a click is accepted, so rejected taps do not
        // extend the window.
        if (now - lastClickTime < 1000L) return
        lastClickTime = now
        action()
    }


    override fun listener() {
        binding.includedItem.tvAction.setOnClickListener {
            onSingleClick {
                startActivity(Intent(requireContext(), SearchingActivity::class.java))
            }
        }
        binding.edSearch.setOnEditorActionListener(SearchEditorActionListener(this, 6))
        binding.includedLayout.tvAction.setOnClickListener {

            ClickDispatcher(this, 5).onClick(it)
        }

    }

    override fun onResume() {
        // The open event is logged on every resume, before super.onResume runs.
        AnalyticsLogger.logChannelEvent(ChannelEvent.OPEN_CHANNELS)
        super.onResume()

        // A missing saved device counts as a type other than SAMSUNG here, so it selects
        // otherViewModel.
        binding.viewModel =
            if ((AppPreferences.get<Any?>("device") as Device?)?.typeDevices == TypeDevices.SAMSUNG){
                samSungViewModel

            } else{
                otherViewModel
            }
        // Only when not locale_tier1 and the TV is connected (state differs from
        // ConnectedState(null)) is the Android TV list loaded. Otherwise the Samsung list loads,
        // followed by the otherViewModel list below.
        if (!AppPreferences.get(false, "locale_tier1") &&
            samSungViewModel.stateConnectTV.value != ConnectedState(null)) {
            appListJob?.cancel()
            appListJob = lifecycleScope.launch {
                // With collectLatest, a new PagingData emission cancels a submitData call that is
                // still pending for the previous one.
                samSungViewModel.getAppList(TypeDevices.ANDROID_TV).collectLatest { mAdapter.submitData(it.toAppItems()) }
            }
        } else {
            appListJob?.cancel()
            appListJob = lifecycleScope.launch {
                // Runs only after the Samsung list flow completes. The second list then comes from
                // otherViewModel for the saved device type, or SAMSUNG_LOWER when no device is
                // saved.
                samSungViewModel.getAppList(TypeDevices.SAMSUNG).collectLatest { mAdapter.submitData(it.toAppItems()) }
                // Reached only after the previous flow has completed
                otherViewModel.getAppList((AppPreferences.get<Any?>("device") as Device?)?.typeDevices?: TypeDevices.SAMSUNG_LOWER).collectLatest { mAdapter.submitData(it.toAppItems()) }
            }
        }
    }

    /**
     * Built lazily on first access. DataX means a tap on an app and ClickApp means a favourite
     * tap; any other type is ignored.
     */
    val mAdapter: AppListAdapter by lazy {
        AppListAdapter { clickApp ->
            when (clickApp) {
                is DataX -> {
                    // Logged outside onSingleClick, so a double tap that gets dropped is still
                    // counted.
                    AnalyticsLogger.logChannelEvent(
                        ChannelEvent.CLICK_CHANNELS,
                        clickApp
                    )
                    onSingleClick {
                        if ((AppPreferences.get<Any?>("device") as Device?)?.typeDevices == TypeDevices.SAMSUNG) {
                            if (AppPreferences.get(false, "is_purchase") || AppPreferences.get(
                                    false, "locale_tier1")) {
                                if (AppPreferences.get(false, "ss_new")) {
                                    samSungViewModel.openChannel(
                                        clickApp.appId,
                                        (AppPreferences.get<Any?>("device") as Device?)?.ip ?: "0.0.0.0",
                                        true
                                    )
                                } else {
                                    samSungViewModel.launchApp(clickApp)
                                }

                            } else {
                                // The callback receives isShowAd. With ss_new, openChannel gets
                                // !isShowAd. Without it, a shown ad leads to launchAppUnchecked
                                // and no ad leads to launchApp.
                                showRewardedAdOrPay { isShowAd ->
                                    if (AppPreferences.get(false, "ss_new")) {
                                        samSungViewModel.openChannel(
                                            clickApp.appId,
                                            (AppPreferences.get<Any?>("device") as Device?)?.ip ?: "0.0.0.0",
                                            !isShowAd
                                        )
                                    } else if (isShowAd) {
                                        samSungViewModel.launchAppUnchecked(clickApp)
                                    } else {
                                        samSungViewModel.launchApp(clickApp)
                                    }
                                }
                            }
                            // This sits outside the showRewardedAdOrPay callback, so the keyboard
                            // is hidden on every accepted Samsung tap, whatever that callback
                            // later does.
                            toggleKeyboard(binding.edSearch, false)
                        } else {
                            // Devices other than Samsung still launch through
                            // samSungViewModel.launchApp, with no ss_new check.
                            if (AppPreferences.get(false, "is_purchase") || AppPreferences.get(
                                    false, "locale_tier1")) {
                                samSungViewModel.launchApp(clickApp)

                            } else {
                                showRewardedAdOrPay { isShowAd ->
                                    if (isShowAd) {
                                        // When an ad was shown, this branch only sets adShownEvent
                                        // to true and launches nothing.
                                        deviceViewModel.adShownEvent.value = true
                                    } else {
                                        samSungViewModel.launchApp(clickApp)

                                    }
                                }
                            }
                        }
                    }
                }

                is ClickApp -> {
                    // Unlike the DataX branch, the analytics event here is logged inside
                    // onSingleClick, so a dropped double tap is not counted.
                    onSingleClick {
                        AnalyticsLogger.logChannelEvent(
                            ChannelEvent.ADD_FAVORITE_CHANNELS,
                            clickApp.dataX
                        )
                        // Both device branches do the same thing: updateFav gets true for paying
                        // or locale_tier1 users, and !isShowAd after showRewardedAdOrPay for
                        // everyone else.
                        if ((AppPreferences.get<Any?>("device") as Device?)?.typeDevices == TypeDevices.SAMSUNG) {
                            if (AppPreferences.get(false, "is_purchase") || AppPreferences.get(
                                    false, "locale_tier1")) {
                                samSungViewModel.updateFav(clickApp.dataX,true)
                            } else {
                                showRewardedAdOrPay { isShowAd ->
                                    samSungViewModel.updateFav(clickApp.dataX,!isShowAd)
                                }
                            }
                        } else {
                            if (AppPreferences.get(false, "is_purchase") || AppPreferences.get(
                                    false, "locale_tier1")) {
                                samSungViewModel.updateFav(clickApp.dataX,true)
                            } else {
                                showRewardedAdOrPay { isShowAd ->
                                    samSungViewModel.updateFav(clickApp.dataX,!isShowAd)
                                }
                            }
                        }

                    }
                } else -> {}
            }
        }
    }



    /**
     * Binds samSungViewModel whatever the device is, and onResume may later replace it with
     * otherViewModel. The log only records whether the saved device is SAMSUNG.
     */
    override fun initData() {


        val device = AppPreferences.get<Any?>("device") as Device?

        Log.d("AppSamSungFragment", "initData() ==> ${device?.typeDevices == TypeDevices.SAMSUNG}")
        binding.viewModel =  samSungViewModel
    }

    override fun initViewModel() {
        lifecycleScope.launch {
            // Runs on every load-state change. Only when refresh is NotLoading, imported here as
            // SearchEvent, does it record whether the adapter holds any items.
            mAdapter.addLoadStateListener { loadStates: CombinedLoadStates ->
                if (loadStates.refresh is SearchEvent) {
                    val device = AppPreferences.get<Any?>("device") as Device?
                    if ( device?.typeDevices == TypeDevices.SAMSUNG) {
                        samSungViewModel.hasData
                            .set(mAdapter.itemCount != 0)
                    } else {
                        otherViewModel.hasData
                            .set(mAdapter.itemCount != 0)
                    }
                }
            }
        }
    }

    override fun initListeners() {

        // A missing theme counts as DEFAULT, so it gets the extra padding.
        val theme = AppPreferences.get("type_theme") as TypeTheme? ?: TypeTheme.DEFAULT
        if (theme != TypeTheme.PHYSICAL && theme != TypeTheme.SMART) {
            // Only children attached at this moment get the extra padding. The nav-bar height is
            // added on top of their current bottom padding, so each call adds it again.
            for (view in binding.recyclerView.children) {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    view.paddingBottom + getNavBarHeight()
                )
            }
        }
        addNavBarMarginToList(
            listOf(binding.includedLayout.tvAction, binding.includedItem.tvAction)
        )




        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = mAdapter

            // Two columns; the per-item span comes from AppSpanSizeLookup.
            layoutManager =
                WrapContentGridLayoutManager(requireContext(), 2).apply {
                    // The span lookup is given the same adapter instance the RecyclerView uses.
                    spanSizeLookup = AppSpanSizeLookup(this@AppSamSungFragment.mAdapter)
                }
        }

    }

    override fun listenLiveData() {
        // The search text watcher is attached whatever the locale setting is.
        binding.edSearch.addTextChangedListener(SearchTextWatcher(this, 7))


        // Only locale_tier1 users can see includedItem, whose action opens SearchingActivity. It
        // is hidden while the state equals ConnectedState(null) and shown otherwise. Everyone else
        // always has it hidden.
        if (AppPreferences.get(false, "locale_tier1")) {
            samSungViewModel.stateConnectTV.observe(
                viewLifecycleOwner
            ) { connectedState ->
                if (connectedState == ConnectedState(null)) {
                    binding.includedItem.root.visibility = View.GONE
                } else {
                    binding.includedItem.root.visibility = View.VISIBLE
                }
                }

        } else {
            binding.includedItem.root.visibility = View.GONE
        }

    }
}
