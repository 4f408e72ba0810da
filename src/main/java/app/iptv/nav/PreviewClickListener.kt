/*
 * Handles the preview screen's buttons by type. Types 0 and 1 ask the view model for the
 * neighbouring channel id in the same playlist, and any other value pops the back stack.
 */
package app.iptv.nav

import androidx.navigation.fragment.NavHostFragment
import android.view.View
import com.zalvevel.remotecontrol.tv.view.fragment.cast.castiptv.PreviewIPTVFragment

class PreviewClickListener(
    val fragment: PreviewIPTVFragment,
    val type: Int // 0 = previous channel, 1 = next channel
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val currentChannel = fragment.iptvViewModel.getChannelIPTVLiveData().value
                // The id is shifted with no limit, so channelId 0 requests -1. A null current
                // channel, channelId or playlistName throws NullPointerException at the !!
                // operators.
                fragment.iptvViewModel.getChannelByIdAndName(
                    currentChannel!!.channelId!! - 1,
                    currentChannel.playlistName!!,
                )
            }
            1 -> {
                val currentChannel = fragment.iptvViewModel.getChannelIPTVLiveData().value
                fragment.iptvViewModel.getChannelByIdAndName(
                    currentChannel!!.channelId!! + 1,
                    currentChannel.playlistName!!,
                )
            }
            else -> {
                NavHostFragment.findNavController(fragment).popBackStack()
            }
        }
    }
}
