/*
 * Handles clicks on the Vidaa connect screen's search controls, with the action code fixed at
 * construction choosing the behaviour.
 */
package ui.vidaa.click

import android.content.Intent
import android.view.View
import app.databinding.ConnectTvBinding
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.AppVidaaFragment

class VidaaSearchClickListener(val fragment: AppVidaaFragment, val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // Action 0 opens SearchingActivity from the fragment's context.
            0 -> {
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        SearchingActivity::class.java
                    )
                )
            }

            else -> {
                // Any other action focuses the search field, clears its text and then shows the
                // keyboard for it, in that order.
                fragment.getViewBinding<ConnectTvBinding>().edSearch.requestFocus()
                fragment.getViewBinding<ConnectTvBinding>().edSearch.setText("")
                fragment.toggleKeyboard(
                    fragment.getViewBinding<ConnectTvBinding>().edSearch,
                    true
                )
            }
        }
    }
}
