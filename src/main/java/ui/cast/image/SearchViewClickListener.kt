package ui.cast.image

import android.view.View
import com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_image_search.SearchImageFragment

/**
 * Clicks on the image search screen's field area. The index picks the action: 0 the clear button
 * empties the field (the text watcher then shows the history again), 1 the history subtitle
 * deletes the search history, and any other value (the "not found" panel's action) starts a new
 * query: the field is emptied, focused and the keyboard shown.
 */
class SearchViewClickListener(private val fragment: SearchImageFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> fragment.binding.edSearch.setText("")
            1 -> fragment.viewModel.deleteAllHistory()
            else -> {
                fragment.binding.edSearch.setText("")
                fragment.binding.edSearch.requestFocus()
                fragment.toggleKeyboard(true)
            }
        }
    }
}
