/*
 * Handles a click on the store screen's search control. When the search field holds only
 * whitespace, it reloads the category list from the view model. On every click it then empties the
 * field, turns off the loading flag and calls toggleKeyboard on the field. The reload observes
 * getCategories with the fragment as owner, and its status drives the progress bar, the category
 * adapter and updateList.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.channel

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.network.model.Status
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ItemCategoryAndApp
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseCategoriesItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class SearchClickListener(
    private val fragment: StoreTypeFragment
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        fragment.binding.edSearch.requestFocus()
        val text = fragment.binding.edSearch.text
        val t2 = fragment.binding.edSearch.text
        // isEmpty implies isBlank, so this test reduces to a blank check: "" or "   " starts a
        // reload, while "tv" skips it and goes straight to the reset steps below.
        if ((text == null) || text.isEmpty() || (t2 == null) || t2.isBlank()) {
            fragment.channelViewModel.getCategories().observe(fragment) { rs ->
                when (rs.status) {
                    Status.LOADING -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                    }

                    Status.SUCCESS -> {
                        val rp = rs.data as Response<List<ResponseCategoriesItem>>?
                        if (rp != null && rp.code() == 200) {
                            val result = rp.body()
                            if (result != null) {
                                fragment.categoryItems = ArrayList(result.map { item ->
                                    ItemCategoryAndApp(category = item)
                                })
                                fragment.binding.progressBar.visibility = View.GONE
                                fragment.cateAdapter.submitList(fragment.categoryItems)
                                fragment.lifecycleScope.launch(Dispatchers.Main) {
                                    fragment.updateList(fragment.categoryItems)
                                }
                            }
                        }
                    }

                    Status.ERROR -> {
                        Toast.makeText(fragment.requireContext(), "Error", Toast.LENGTH_SHORT)
                            .show()
                        fragment.binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
        // Runs on every click, whichever branch was taken above.
        fragment.binding.edSearch.setText("")
        fragment.binding.setLoading(false)
        fragment.toggleKeyboard(fragment.binding.edSearch, true)
    }
}
