/*
 * Shows a paged list of IPTV playlists and decides where a tap on one leads. initListeners binds
 * the activity-scoped view model, starts a Firebase fetch and sets up the RecyclerView with swipe
 * support. initObservers streams paging data from getAllPlaylistIPTV into the adapter and uses a
 * load-state listener to keep the view model's isNoChannel flag current. A tap on a channel entry
 * goes through locale, saved-device and purchase checks in AppPreferences before it can reach the
 * preview screen, while any other entry opens the playlist screen. The avatar and the back button
 * both finish the activity, usually after an ad.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.castiptv

import androidx.paging.LoadState.NotLoading as SearchEvent
import androidx.paging.CombinedLoadStates
import prefs.AppPreferences
import app.databinding.CastIptvListBinding
import app.iptv.adapter.PlayListAdapter
import app.dispatch4.DebouncedClickListener
import app.iptv.nav.PlaylistSwipeCallback
import app.iptv.nav.ActionHomeToPreview
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import adapters.BindingAdapters
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.utils.WrapContentLinearLayoutManager
import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceIRActivity
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.CastIPTVViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import androidx.navigation.ActionOnlyNavDirections

@AndroidEntryPoint
class HomeIPTVFragment :
    BaseFragment<CastIptvListBinding>(CastIptvListBinding::inflate) {

    /**
     * Scoped to the host activity, so this state outlives the fragment's view and is shared with
     * other fragments of the same activity.
     */
    val viewModel: CastIPTVViewModel by activityViewModels()

    /**
     * Created once per fragment instance rather than per view, so initObservers and
     * loadStateListener keep working with this same adapter.
     */
    val playlistIPTVAdapter = PlayListAdapter()

    override fun initViews() {
    }

    override fun initListeners() {
        binding.apply {
            // Gives the layout's binding expressions access to the view model.
            viewModel = this@HomeIPTVFragment.viewModel
        }
        BindingAdapters.addStatusBarMargin(binding.avatar, true)
        viewModel.fetchIPTVFirebase()


        binding.list.apply {
            setHasFixedSize(true)
            adapter = playlistIPTVAdapter
            layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        // Swipe gestures on list rows are handled by PlaylistSwipeCallback, which receives this
        // fragment.
        ItemTouchHelper(PlaylistSwipeCallback(this)).attachToRecyclerView(binding.list)
        playlistIPTVAdapter.apply {
            // Four outcomes for channel entries. Non-tier-1 with no saved device: ad, then device
            // setup. Non-tier-1 with a device: ad, then preview. Tier-1 and purchased: preview
            // with no ad. Tier-1 and not purchased: the payment screen when checkCastClickCount
            // returns true, otherwise ad, then preview.
            onItemClick = { data ->
                if (data.isIPTVChannel) {
                    val isLocaleTier1: Boolean = AppPreferences.get(false, "locale_tier1")
                    if (!isLocaleTier1) {
                        if (AppPreferences.get("device") as Device? == null) {
                            showAdsThen {
                                // The ad callback may run after the fragment has detached, so the
                                // activity is opened only while it is still added.
                                if (isAdded)
                                    openActivity(DeviceIRActivity::class.java, false)
                                // Sits outside the isAdded check, so the flag is stored even if
                                // the fragment has already detached.
                                AppPreferences.put(true, "check_cast")
                            }
                        } else {
                            showAdsThen {
                                if (isAdded) findNavController().navigate(
                                    ActionHomeToPreview(ChannelIPTV(url = data.url,  playlistName= data.playlistName))
                                )
                            }
                        }
                    } else {
                        val isPurChase: Boolean = AppPreferences.get(false, "is_purchase")
                        if (isPurChase) {
                            findNavController().navigate(
                                ActionHomeToPreview(ChannelIPTV(url = data.url,  playlistName= data.playlistName))
                            )
                        } else {
                            if (AnalyticsLogger.checkCastClickCount()) {
                                openPayment(ShowPaymentFrom.CAST_IPTV)
                            } else {
                                showAdsThen {
                                    if (isAdded) findNavController().navigate(
                                        ActionHomeToPreview(ChannelIPTV(url = data.url,  playlistName= data.playlistName))
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // Entries that are not channels open the playlist screen, with the name passed
                    // under the key "namePlaylist".
                    findNavController().navigate(
                        R.id.playListFragment,
                        bundleOf("namePlaylist" to data.playlistName)
                    )
                }
            }
        }
    }

    private val loadStateListener: (CombinedLoadStates) -> Unit = {
        // Flag the empty state once a refresh has finished
        if (it.refresh is SearchEvent) {
            // Runs only once refresh reaches NotLoading. For example, a finished refresh that
            // yields zero playlists sets isNoChannel to true, and one that yields three sets it to
            // false.
            if (playlistIPTVAdapter.itemCount <= 0) {
                viewModel.isNoChannel.set(true)
            } else {
                viewModel.isNoChannel.set(false)
            }
        }
    }

    override fun initData2() {
    }

    override fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getAllPlaylistIPTV.collectLatest {
                playlistIPTVAdapter.submitData(it)
            }
        }
        playlistIPTVAdapter.apply {
            // The adapter outlives the view, so removing the listener first keeps it registered
            // once when observers are set up again for a new view.
            removeLoadStateListener(loadStateListener)
            addLoadStateListener(loadStateListener)
        }
    }


    override fun initAdapters() {
        binding.emptyText.setOnClickListener(
            DebouncedClickListener {
                // Debounced so that quick repeated taps on the empty-state text do not trigger
                // this navigation twice.
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_home_to_editName))
            },
        )

        binding.avatar.setOnClickListener {
            // Unlike the back button, the avatar always shows the ad before finishing, even in
            // tier-1 locales.
            showAdsThen {
                requireActivity().finish()
            }
        }
        // Registered against the view lifecycle, so this callback handles back presses only while
        // this fragment's view exists and finishes the activity from here.
        // Tier-1 locales skip the ad.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val isLocale: Boolean = AppPreferences.get(false, "locale_tier1")
            if (isLocale) {
                requireActivity().finish()
            } else {
                showAdsThen {
                    requireActivity().finish()
                }
            }
        }
    }
}
