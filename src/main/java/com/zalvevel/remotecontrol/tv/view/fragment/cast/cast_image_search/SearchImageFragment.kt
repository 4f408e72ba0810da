/*
 * Runs an image search screen that first lists past queries and, once a query is submitted, swaps
 * the same RecyclerView over to a three-column grid of paged image hits. History and search
 * results arrive as paging flows from the activity-scoped view model, and load-state listeners
 * toggle the empty and status views. Selecting hits pushes up to five of them, plus the total
 * selected count, into the view model for the bottom bar. The nested callable classes later read
 * the query and the selected hits, reset view model fields, and navigate.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_image_search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.animation.VisibilityAnimationListener
import prefs.AppPreferences
import app.search.HistoryAdapter
import app.search.HitAdapter
import app.search.StringAdapter
import adapters.BindingAdapters
import com.zalvevel.remotecontrol.tv.R
import app.databinding.CastSearchBinding
import com.zalvevel.remotecontrol.tv.model.search_cast.History
import com.zalvevel.remotecontrol.tv.model.search_cast.Hit
import com.zalvevel.remotecontrol.tv.utils.WrapContentLinearLayoutManager
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceIRActivity
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseCastFragment
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastAudioViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.cast.image.SearchEditorActionListener
import ui.cast.image.SearchViewClickListener

class SearchImageFragment : BaseCastFragment<CastSearchBinding>(CastSearchBinding::inflate) {

    val viewModel by activityViewModels<CastAudioViewModel>()

    /**
     * Holds the coroutine that collects the current query's results; it is cancelled before each
     * new search, so only the latest query feeds the adapter.
     */
    private var searchJob: Job? = null

    /**
     * Acts only when a refresh has finished: it shows the "nothing found" view if the adapter is
     * empty and hides it otherwise. Loading and error states leave the visibility unchanged.
     */
    private val searchLoadStateListener: (CombinedLoadStates) -> Unit = { stateEvent ->
        when (stateEvent.refresh) {
            is LoadState.NotLoading -> {
                if (adapterImageSearch.itemCount == 0) {
                    binding.searchFound.root.visibility = View.VISIBLE
                } else {
                    binding.searchFound.root.visibility = View.GONE
                }
            }

            else -> {
            }
        }
    }

    /**
     * Hides the subtitle and status text once history has loaded with no entries. This listener
     * never makes them visible again.
     */
    private val historyLoadStateListener: (CombinedLoadStates) -> Unit = { stateEvent ->
        when (stateEvent.refresh) {
            is LoadState.NotLoading -> {
                if (adapterHistory.itemCount == 0) {
                    binding.subtitleText.visibility = View.GONE
                    binding.statusText.visibility = View.GONE
                }

            }

            else -> {
            }
        }
    }

    /**
     * Only the search listener is removed here. The history listener is removed and re-added in
     * listenLiveData.
     */
    override fun onDestroyView() {
        adapterImageSearch.removeLoadStateListener(searchLoadStateListener)
        super.onDestroyView()
    }

    val adapterHistory by lazy {
        // Tapping a past query fills the box and searches at once. initClickSearch then hides the
        // keyboard again, unless the text is blank, in which case it returns early and the
        // keyboard stays up.
        HistoryAdapter { history ->
            binding.edSearch.setText(history?.text)
            toggleKeyboard(true)
            initClickSearch()
        }
    }

    val adapterSuggest by lazy {
        StringAdapter { data ->
            binding.edSearch.setText(data)
            toggleKeyboard(true)
            initClickSearch()
        }
    }

    /**
     * Runs on each selection change and copies the selection into the view model.
     */
    val adapterImageSearch: HitAdapter by lazy {
        HitAdapter {
            // For example, with 7 positions selected, the loop below peeks them in set order,
            // skips any null items (not yet loaded), and stops at 5. totalPositionSelected still
            // becomes 7.
            if (adapterImageSearch.selected.size >= 5) {

                val list5Item = ArrayList<Hit>()
                for (position in adapterImageSearch.selected) {
                    val item = adapterImageSearch.peek(position)
                    if (item != null) {
                        list5Item.add(item)
                    }
                    if (list5Item.size == 5) break
                }
                viewModel.list5ItemBottomCastImage.set(list5Item)
            } else {
                viewModel.list5ItemBottomCastImage.set(adapterImageSearch.getSelectedHits())
            }
            viewModel.totalPositionSelected.set(adapterImageSearch.selected.size)
        }
    }

    /**
     * isNullOrBlank already covers the empty case, so any whitespace-only query is ignored.
     */
    fun initClickSearch() {
        if (binding.edSearch.text.isNullOrEmpty() || binding.edSearch.text.isNullOrBlank()) return
        // Drops the previous query's selection before new results are submitted.
        adapterImageSearch.selected.clear()
        adapterImageSearch.onHitClick()
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            // collectLatest abandons the handling of an older PagingData as soon as a newer one is
            // emitted.
            viewModel.getListImageSearch(binding.edSearch.text.toString()).collectLatest {
                adapterImageSearch.submitData(it)
            }
        }
        // Turning focusability off and then on removes focus from the field while leaving it
        // focusable for the next touch.
        binding.edSearch.apply {
            isFocusableInTouchMode = false
            isFocusable = false
            isFocusableInTouchMode = true
            isFocusable = true
        }
        binding.statusText.visibility = View.GONE
        binding.clearButton.visibility = View.GONE
        // Every submitted query is stored in history, including repeats.
        viewModel.insertHistory(History(text = binding.edSearch.text.toString()))
        toggleKeyboard(false)
        // Replaces the history list and its linear layout with the hit grid. After this the
        // history adapter is no longer attached.
        binding.resultList.adapter = adapterImageSearch
        binding.resultList.layoutManager = GridLayoutManager(requireContext(), 3)
        // Removing before adding keeps repeated searches from registering the same listener twice.
        adapterImageSearch.removeLoadStateListener(searchLoadStateListener)
        adapterImageSearch.addLoadStateListener(searchLoadStateListener)
        if (!isWifiConnected(requireContext())) {
            val textView = binding.tvWifiConnection
            val visibilitySearchHint = textView.visibility
            textView.clearAnimation()
            val animation = AnimationUtils.loadAnimation(textView.context, R.anim.anim_input_keyboard_cast)
            animation.setAnimationListener(VisibilityAnimationListener(textView, 2))
            // The hint animates only when it is currently hidden, so repeated searches without
            // Wi-Fi do not restart it while it is showing.
            if (visibilitySearchHint == View.INVISIBLE || visibilitySearchHint == View.GONE) {
                textView.visibility = View.VISIBLE
                textView.startAnimation(animation)
            }
        }
    }

    /**
     * Showing targets the search field, while hiding uses the root view's window token.
     */
    fun toggleKeyboard(show: Boolean) {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            inputMethodManager.showSoftInput(binding.edSearch, InputMethodManager.SHOW_IMPLICIT)
        } else {
            inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }
    }

    override fun initData2() {

    }

    override fun initListeners() {
        // Sets the starting state: focus on the search field, and history shown in a linear list
        // until the first search.
        binding.edSearch.requestFocus()
        BindingAdapters.addStatusBarMargin(binding.edSearch, true)
        binding.viewModel = viewModel
        addNavBarMarginToList(listOf(binding.bottomCastImage.root))
        binding.resultList.apply {
            setHasFixedSize(true)
            layoutManager = WrapContentLinearLayoutManager(requireContext())
            adapter = adapterHistory
        }
    }

    override fun listenLiveData() {
        // Uses the view's lifecycle scope, so history collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.historyPagingFlow.collectLatest {
                adapterHistory.submitData(it)
            }
        }
        viewModel.suggestionsProvider.observe(viewLifecycleOwner) {
            adapterSuggest.submitList(it)
        }
        adapterHistory.removeLoadStateListener(historyLoadStateListener)
        adapterHistory.addLoadStateListener(historyLoadStateListener)
    }

    override fun listener() {
        // Registering with this fragment as the lifecycle owner ties the back callback to the
        // fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, SearchImageBackCallback(this)
        )
        binding.edSearch.addTextChangedListener(SearchImageTextWatcher(this))
        binding.edSearch.setOnEditorActionListener(SearchEditorActionListener(this, 0))
        binding.clearButton.setOnClickListener(SearchViewClickListener(this, 0))
        binding.subtitleText.setOnClickListener(SearchViewClickListener(this, 1))
        binding.backButton.setOnClickListener(SearchImageClickListener(this, 0))
        binding.titleText.setOnClickListener(SearchImageClickListener(this, 1))
        binding.bottomCastImage.root.setOnClickListener(SearchImageClickListener(this, 2))
        binding.searchFound.tvAction.setOnClickListener(SearchViewClickListener(this, 2))
    }

    // Actions run by the back-press callback and the click handlers.
    internal class BackPressedFinish(private val fragment: SearchImageFragment) : () -> Unit {
        /**
         * Closes the whole host activity, not just this fragment.
         */
        override fun invoke() {
            fragment.requireActivity().finish()
        }
    }

    /**
     * Suspends into onBackCast; the scope argument is not used.
     */
    internal class BackPressedBackCast(private val fragment: SearchImageFragment) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            fragment.onBackCast()
        }
    }

    internal class ListenerFinish(private val fragment: SearchImageFragment) : () -> Unit {
        override fun invoke() {
            fragment.requireActivity().finish()
        }
    }

    internal class ListenerBackCast(private val fragment: SearchImageFragment) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            fragment.onBackCast()
        }
    }

    internal class ListenerNavigate(private val fragment: SearchImageFragment) : () -> Unit {
        override fun invoke() {
            // Launches the activity only while the fragment is attached, but the check_cast flag
            // is written either way.
            if (fragment.isAdded) {
                fragment.openActivity(DeviceIRActivity::class.java, false)
            }
            AppPreferences.put(true, "check_cast")
        }
    }

    internal class ListenerOpenIr(private val fragment: SearchImageFragment) : () -> Unit {
        /**
         * Saves the query and resets the shown position and search list before handing the
         * selected hits to the detail destination.
         */
        override fun invoke() {
            fragment.viewModel.isKey.set(fragment.binding.edSearch.text.toString())
            fragment.viewModel.positionCastImageShow.value = 0
            fragment.viewModel.listImageSearchCast.set(emptyList())
            val listHit = fragment.adapterImageSearch.getSelectedHits()
            val args = Bundle()
            // The hits are passed as a Parcelable array under "listImageCast"; the result is an
            // empty array when nothing is selected.
            args.putParcelableArray("listImageCast", listHit.toTypedArray())

            fragment.findNavController().navigate(R.id.action_search_to_detail, args)
        }
    }

    internal class ListenerOpenDetail(private val fragment: SearchImageFragment) : () -> Unit {
        /**
         * Performs the same steps as ListenerOpenIr and goes to the same destination with the same
         * arguments.
         */
        override fun invoke() {
            fragment.viewModel.isKey.set(fragment.binding.edSearch.text.toString())
            fragment.viewModel.positionCastImageShow.value = 0
            fragment.viewModel.listImageSearchCast.set(emptyList())
            val listHit = fragment.adapterImageSearch.getSelectedHits()
            val args = Bundle()
            args.putParcelableArray("listImageCast", listHit.toTypedArray())

            fragment.findNavController().navigate(R.id.action_search_to_detail, args)
        }
    }

}
