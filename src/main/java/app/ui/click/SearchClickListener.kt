/*
 * Handles search clicks on the channel fragment: mode 0 starts SearchingActivity, and any other
 * mode clears the fragment's search field and opens the keyboard for it.
 */
package app.ui.click

import android.content.Intent
import android.view.View
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.ChannelAndroidFragment

class SearchClickListener(
    private val fragment: ChannelAndroidFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> fragment.startActivity(
                Intent(
                    fragment.requireContext(),
                    SearchingActivity::class.java
                )
            )

            else -> {
                // The field is focused and emptied before toggleKeyboard receives it.
                fragment.binding.edSearch.requestFocus()
                fragment.binding.edSearch.setText("")
                val edSearch = fragment.binding.edSearch
                fragment.toggleKeyboard(edSearch, true)
            }
        }
    }
}
