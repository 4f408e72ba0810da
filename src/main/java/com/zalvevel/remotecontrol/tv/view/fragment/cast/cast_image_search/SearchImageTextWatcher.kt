/*
 * Keeps SearchImageFragment's result list in step with the search box. Each edit hides the "found"
 * panel. After the edit, a new query clears the selection and the suggest flag, and the cursor
 * moves to the end. Non-blank text starts searchGoogle, while empty or blank text shows the
 * history list. The layout manager, adapter and status text follow isCheckSuggest: a three-column
 * image grid when it is true, and a linear suggestion list otherwise.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_image_search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvevel.remotecontrol.tv.R

class SearchImageTextWatcher(private val fragment: SearchImageFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs for every edit, including edits made by code, so the panel is hidden before
        // afterTextChanged decides what to show.
        fragment.binding.searchFound.root.visibility = View.GONE
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        // isCheckSuggest and the selection are reset only when the text differs from the stored query.
        // Setting the same text again keeps the selected images.
        if (fragment.viewModel.isKey.get() != text) {
            fragment.viewModel.isCheckSuggest.set(false)
            fragment.adapterImageSearch.selected.clear()
            fragment.adapterImageSearch.onHitClick()
        }
        fragment.binding.edSearch.apply {
            // Puts the cursor after the last character, so text set by code does not leave it
            // elsewhere.
            setSelection(this.text.length)
        }
        // Whitespace-only text such as "  " is blank and takes the history branch.
        if (text.isNotEmpty() && !text.isBlank()) {
            fragment.viewModel.searchGoogle(text)
            // isCheckSuggest is read right after searchGoogle(). The three-column grid and the image adapter
            // are used only if it is already true; otherwise suggestions show as a list.
            fragment.binding.resultList.layoutManager =
                if (fragment.viewModel.isCheckSuggest.get() == true) GridLayoutManager(fragment.requireContext(), 3)
                else
                    LinearLayoutManager(fragment.requireContext())

            fragment.binding.clearButton.visibility = View.VISIBLE
            fragment.binding.resultList.adapter =
                if (fragment.viewModel.isCheckSuggest.get() == true)
                    fragment.adapterImageSearch
                else
                     fragment.adapterSuggest
            fragment.binding.subtitleText.visibility = View.GONE


            fragment.binding.statusText.visibility =
                if (fragment.viewModel.isCheckSuggest.get() == true) View.GONE
                else View.VISIBLE
            fragment.binding.statusText.text = fragment.getString(R.string.listen_text)

        } else {
            // For empty or blank input the list returns to a linear layout with adapterHistory,
            // the clear button hides and the status reads search_history.
            fragment.binding.resultList.layoutManager = LinearLayoutManager(fragment.requireContext())
            fragment.binding.clearButton.visibility = View.GONE
            fragment.binding.subtitleText.visibility = View.VISIBLE
            fragment.binding.resultList.adapter = fragment.adapterHistory
            fragment.binding.statusText.visibility = View.VISIBLE
            fragment.binding.statusText.text = fragment.getString(R.string.search_history)
        }
    }
}
