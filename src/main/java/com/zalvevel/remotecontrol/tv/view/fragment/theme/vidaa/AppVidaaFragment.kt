/*
 * Shows a paged, searchable two-column grid of TV apps and lets the user launch or favorite them
 * on the connected TV. onResume starts collecting the app list for one device type and feeds each
 * page into mAdapter. Taps reach the adapter callback, which goes through runOnCurrentDevice and,
 * unless either preference flag is set, through showRewardedAdOrPay before calling the view model.
 * The search field writes viewModel.searchQuery and refreshes the adapter, and a load-state
 * listener then updates viewModel.hasData. appListJob is the only state kept between resumes.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa

import app.list.items.toAppItems
import app.adapter.AppListAdapter
import app.analytics.AnalyticsLogger
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ConnectTvBinding
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.network.model.bus.ClickApp
import com.zalvevel.remotecontrol.tv.utils.ChannelEvent
import com.zalvevel.remotecontrol.tv.utils.WrapContentGridLayoutManager
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlVidaaFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import prefs.AppPreferences
import net.elvilio.state.DisconnectedState
import android.content.Intent
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity

class AppVidaaFragment : BaseControlVidaaFragment<ConnectTvBinding>(ConnectTvBinding::inflate) {
    /**
     * Holds the running list collection so the next onResume can cancel it; without that, two
     * flows would both call submitData on the same adapter.
     */
    private var appListJob: Job? = null
    /**
     * Created once, on first access; the callback handles DataX as an item tap and ClickApp as a
     * favorite tap, and ignores any other type.
     */
    val mAdapter: AppListAdapter by lazy {
        AppListAdapter { snapShot ->
            when (snapShot) {
                is DataX -> {
                    runOnCurrentDevice {
                        // Purchased or tier-1 users launch with true; everyone else goes through
                        // showRewardedAdOrPay, whose callback value is inverted before it is
                        // passed to launchApp.
                        if (AppPreferences.get(false, "is_purchase") || AppPreferences.get(
                                false, "locale_tier1"
                            )
                        ) {
                            viewModel.launchApp(snapShot, true)
                        } else {
                            showRewardedAdOrPay {
                                viewModel.launchApp(snapShot, !it)

                            }
                        }

                        // Called right after the launch or the ad prompt is started, without
                        // waiting for the ad callback.
                        AnalyticsLogger.logChannelEvent(
                            ChannelEvent.CLICK_CHANNELS,
                            snapShot
                        )
                    }
                }

                is ClickApp -> {
                    runOnCurrentDevice {
                        // Unlike the item tap, the favorite event is logged before the purchase
                        // check.
                        AnalyticsLogger.logChannelEvent(
                            ChannelEvent.ADD_FAVORITE_CHANNELS,
                            snapShot.dataX
                        )
                        if (AppPreferences.get(false, "is_purchase") || AppPreferences.get(
                                false, "locale_tier1"
                            )
                        ) {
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


    override fun onResume() {
        AnalyticsLogger.logChannelEvent(ChannelEvent.OPEN_CHANNELS)
        super.onResume()
        // Stops the previous collection before a new one starts, because onResume runs on every
        // return to the fragment.
        appListJob?.cancel()
        // Outside tier-1 locales a connected TV lists Android TV apps, otherwise Vidaa apps
        if (!AppPreferences.get(
                false, "locale_tier1"
            ) && viewModel.stateConnectTV.value != DisconnectedState
        ) {
            appListJob = lifecycleScope.launch {
                viewModel.getAppList(TypeDevices.ANDROID_TV).collectLatest {
                    mAdapter.submitData(it.toAppItems())
                }
            }
        } else {
            // Covers tier-1 locales and a disconnected TV, so a non-tier-1 user who is
            // disconnected also gets the Vidaa list.
            appListJob = lifecycleScope.launch {
                viewModel.getAppList(TypeDevices.VIDAA).collectLatest {
                    mAdapter.submitData(it.toAppItems())
                }
            }
        }
    }

    override fun initViews() {
        binding.viewModel = viewModel
    }

    override fun initListeners() {
        addNavBarMarginToList(
            listOf(
                binding.includedLayout.tvAction,
                binding.includedItem.tvAction
            )
        )
        binding.apply {
            recyclerView.adapter = mAdapter
            val layoutManager: GridLayoutManager = WrapContentGridLayoutManager(requireContext(), 2)
            // View type 0 takes one of the two columns; any other view type spans both.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (mAdapter.getItemViewType(position) == 0) 1 else 2
            }
            recyclerView.layoutManager = layoutManager
        }


    }

    override fun initData2() {

    }

    override fun listenLiveData() {
        lifecycleScope.launch {
            mAdapter.addLoadStateListener { loadStates ->
                if (loadStates.refresh is LoadState.NotLoading) {
                    viewModel.hasData.set(mAdapter.itemCount != 0)
                }
            }
        }

        binding.apply {
            edSearch.doAfterTextChanged { text ->
                viewModel.searchQuery = text.toString()
                // Re-runs the paging source with the new query on every text change, including one
                // that clears the field.
                mAdapter.refresh()
            }
        }
        // Outside tier-1 locales, the included item stays hidden whatever the connection state.
        if (!AppPreferences.get(false, "locale_tier1")) {
            binding.includedItem.root.visibility = View.GONE
        } else {
            viewModel.stateConnectTV.observe(viewLifecycleOwner) {
                // Any state other than DisconnectedState shows the progress bar.
                if (it == DisconnectedState) {
                    binding.includedItem.root.visibility = View.GONE
                } else {
                    binding.includedItem.root.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun initAdapters() {
        binding.includedItem.tvAction.setOnClickListener {
            startActivity(Intent(requireContext(), SearchingActivity::class.java))
        }
        // Returning true consumes the search action after hiding the keyboard; other actions fall
        // through to default handling.
        binding.edSearch.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputMethodManager =
                    requireContext().getSystemService(InputMethodManager::class.java)
                inputMethodManager?.hideSoftInputFromWindow(textView.windowToken, 0)
                true
            } else {
                false
            }
        }
        binding.includedLayout.tvAction.setOnClickListener {
            // Clearing the text fires doAfterTextChanged, so the list reloads with an empty query
            // before the keyboard opens.
            toggleKeyboard(binding.edSearch.apply { requestFocus(); setText("") }, true)
        }
    }

}
