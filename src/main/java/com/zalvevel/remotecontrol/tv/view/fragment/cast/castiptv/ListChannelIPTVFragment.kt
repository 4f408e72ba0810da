/*
 * Shows the channels of one playlist, named by the namePlaylist argument, in a swipeable list and
 * decides what tapping a channel does. Setup is split across the init hooks. initListeners wires
 * the adapter, swipe handling and tap logic. initObservers streams channels from the
 * activity-scoped view model into the adapter. initAdapters sets the back and add buttons. A tap
 * leads to the preview screen, the IR device screen or the payment screen, depending on stored
 * preferences.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.castiptv

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsLogger
import app.click.ViewClickListener
import app.dispatch4.DebouncedClickListener
import app.iptv.adapter.ChannelAdapter
import app.iptv.nav.ActionListToPreview
import app.iptv.nav.ChannelSwipeCallback
import app.iptv.nav.ListChannelIPTVFragmentArgs
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.R
import app.databinding.RecyclerHeaderBinding
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.utils.WrapContentLinearLayoutManager
import com.zalvevel.remotecontrol.tv.utils.visible
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceIRActivity
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.CastIPTVViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ListChannelIPTVFragment :
    BaseFragment<RecyclerHeaderBinding>(RecyclerHeaderBinding::inflate) {

    @Inject
    lateinit var channelIPTVAdapter: ChannelAdapter

    /**
     * Scoped to the activity, so this view model is shared with the other fragments of the same
     * activity.
     */
    private val viewModel by activityViewModels<CastIPTVViewModel>()
    private val navArgs by navArgs<ListChannelIPTVFragmentArgs>()


    override fun initViews() {
    }


    override fun initListeners() {
        binding.btnBack.visible(true)
        binding.list.setHasFixedSize(true)
        binding.list.adapter = channelIPTVAdapter
        binding.list.layoutManager =
            WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // ChannelSwipeCallback receives this fragment and handles swipe gestures on the list rows.
        val itemTouchHelper = ItemTouchHelper(ChannelSwipeCallback(this))
        itemTouchHelper.attachToRecyclerView(binding.list)

        // Without "locale_tier1": if no "device" is saved, DeviceIRActivity opens after
        // showAdsThen and "check_cast" is set; otherwise the preview opens after showAdsThen. With
        // it: a stored purchase opens the preview at once with no ads, a true checkCastClickCount
        // opens payment, and every other case opens the preview after showAdsThen.
        channelIPTVAdapter.onItemClick = { iptv ->
            val isRate: Boolean = AppPreferences.get(false, "locale_tier1")
            if (!isRate) {
                if (AppPreferences.get<Device>("device") == null) {
                    showAdsThen {
                        // The isAdded checks skip navigation if the fragment has left its activity
                        // by the time the block runs. The "check_cast" write below still happens
                        // in that case.
                        if (isAdded) openActivity(DeviceIRActivity::class.java, false)
                        AppPreferences.put(true, "check_cast")
                    }
                } else {
                    showAdsThen {
                        if (isAdded) findNavController().navigate(ActionListToPreview(iptv))
                    }
                }
            } else {
                val isPurchase: Boolean = AppPreferences.get(false, "is_purchase")
                if (isPurchase) {
                    findNavController().navigate(ActionListToPreview(iptv))
                } else if (AnalyticsLogger.checkCastClickCount()) {
                    openPayment(ShowPaymentFrom.CAST_IPTV)
                } else {
                    showAdsThen {
                        if (isAdded) findNavController().navigate(ActionListToPreview(iptv))
                    }
                }
            }

        }
        // A TextView has to be selected for marquee ellipsizing to scroll, if the layout uses it.
        binding.subtitle.isSelected = true

        binding.subtitle.text = navArgs.namePlaylist
    }

    override fun initData2() {
    }

    override fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an older emission once a newer one arrives.
            // The view-lifecycle scope stops collection when the view is destroyed.
            viewModel.getAllChannelsIPTV(navArgs.namePlaylist).collectLatest {
                channelIPTVAdapter.submitData(it)
            }
        }
    }


    override fun initAdapters() {

        binding.btnBack.setOnClickListener(ViewClickListener(this, 17))
        binding.tvAdd.setOnClickListener(DebouncedClickListener {
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_listChannelIPTVFragment_to_iptvFragment)
            )
        })
    }

    /** Hilt's member injection (its generated code is not in the tree): the channel list's adapter. */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Falls back to a plain ChannelAdapter when nothing has set the field before attach, so
        // initListeners never reads an uninitialised lateinit.
        if (!::channelIPTVAdapter.isInitialized) channelIPTVAdapter = ChannelAdapter()
    }
}
