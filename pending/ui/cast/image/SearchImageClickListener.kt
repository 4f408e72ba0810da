/*
 * Routes taps on the image-search screen by the constructor index: 0 clears the query, 1 deletes
 * all history through the view model, and any other value starts searching again.
 */
package ui.cast.image

import android.view.View
import com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_image_search.SearchImageFragment

// The index selects which search control this listener serves.
class SearchImageClickListener(private val fragment: SearchImageFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                fragment.binding.edSearch.setText("")
                fragment.updateSearchState(false)
            }

            1 -> {
                fragment.viewModel.deleteAllHistory()
            }

            else -> {
                // Any index other than 0 or 1, negative ones included, lands here.
                fragment.binding.edSearch.requestFocus()
                fragment.updateSearchState(true)
                fragment.binding.searchFound.root.visibility = View.GONE
            }
        }
    }

}
