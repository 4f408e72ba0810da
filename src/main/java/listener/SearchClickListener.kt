/*
 * Handles two clicks on the connect-TV screen. Mode 0 opens SearchingActivity. Any other mode
 * focuses the search field, clears it and toggles the keyboard on for it.
 */
package listener

import android.content.Intent
import android.view.View
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import app.databinding.ConnectTvBinding
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment

class SearchClickListener(
    private val fragment: BaseFragment<ConnectTvBinding>,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.startActivity(Intent(fragment.requireContext(), SearchingActivity::class.java))
            }
            else -> {
                // Every mode other than 0 lands here, including negative and unexpected values.
                fragment.binding.edSearch.requestFocus()
                fragment.binding.edSearch.setText("")
                fragment.toggleKeyboard(fragment.binding.edSearch, true)
            }
        }
    }
}
