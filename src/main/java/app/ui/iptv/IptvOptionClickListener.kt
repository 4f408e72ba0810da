/*
 * Handles the options of the add-IPTV dialog, chosen by which. 0 closes it and 1 opens a file
 * picker for M3U playlists. 2 opens the M3U link dialog with isIPTVChannel false, and any higher
 * value opens it with isIPTVChannel true, which makes its save button add a PlayListIPTV instead
 * of a link.
 */
package app.ui.iptv

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.dialog.castiptv.DialogAddIPTV

class IptvOptionClickListener(
    private val dialog: DialogAddIPTV,
    private val which: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.which) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                val intent = Intent("android.intent.action.GET_CONTENT")
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false)
                // SDK 28 and below get audio/mpegurl and newer versions get audio/x-mpegurl;
                // pickFileLauncher receives only that type string.
                if (Build.VERSION.SDK_INT <= 28) {
                    intent.setType("audio/mpegurl")
                } else {
                    intent.setType("audio/x-mpegurl")
                }
                dialog.pickFileLauncher.launch(intent.type!!)
            }

            2 -> {
                // The link dialog takes this dialog's place on the back stack.
                val navController = dialog.findNavController()
                val bundle = Bundle()
                bundle.putBoolean("isIPTVChannel", false)
                navController.navigate(R.id.dialogM3uUrlLink, bundle, androidx.navigation.navOptions { popUpTo(R.id.dialogAddIPTV) { inclusive = true } }, null)
            }

            else -> {
                // Uses the same navigation as which 2, which also removes the add dialog from the
                // back stack; the two differ only in the flag.
                val navController2 = dialog.findNavController()
                val bundle2 = Bundle()
                bundle2.putBoolean("isIPTVChannel", true)
                navController2.navigate(R.id.dialogM3uUrlLink, bundle2, androidx.navigation.navOptions { popUpTo(R.id.dialogAddIPTV) { inclusive = true } }, null)
            }
        }
    }
}
