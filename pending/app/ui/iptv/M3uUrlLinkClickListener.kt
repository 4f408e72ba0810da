/*
 * Handles the two buttons of the M3U link dialog: which 0 saves the entered name and URL, and
 * every other value closes the dialog. Saving reads both input fields through the dialog's binding
 * and stores them through the dialog's view model, as a playlist or as a link depending on the
 * isIPTVChannel argument. It then opens the cast warning dialog.
 */
package app.ui.iptv

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.databinding.DialogM3uUrlLinkBinding
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.castiptv.PlayListIPTV
import com.zalvevel.remotecontrol.tv.view.dialog.castiptv.DialogM3uUrlLink

class M3uUrlLinkClickListener(
    private val dialog: DialogM3uUrlLink,
    private val which: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.which) {
            0 -> {
                val name = (dialog.binding as DialogM3uUrlLinkBinding).nameInput.text.toString()
                val url = (dialog.binding as DialogM3uUrlLinkBinding).urlInput.text.toString()
                // Nothing happens, and the dialog stays open, when either field is empty or when
                // nameError().c or urlError().c is true. Length counts the untrimmed text, so a
                // field holding only spaces passes this check.
                if (name.length > 0 && url.length > 0
                    && !dialog.viewModel.nameError().c!! && !dialog.viewModel.urlError().c!!
                ) {
                    if (dialog.args.value.isIPTVChannel) {
                        // The channel path stores the text as typed, with _isShowAds set to true,
                        // while the link path below trims both values first.
                        dialog.viewModel.addPlayList(
                            PlayListIPTV(
                                _name = name,
                                _url = url,
                                _isShowAds = true
                            )
                        )
                        val navController2 = dialog.findNavController()
                        val bundle2 = Bundle()
                        navController2.navigate(R.id.dialogCastWarning, bundle2, null, null)
                    } else {
                        dialog.viewModel.addLink(
                            (dialog.binding as DialogM3uUrlLinkBinding).nameInput.text.toString().trim(),
                            (dialog.binding as DialogM3uUrlLinkBinding).urlInput.text.toString().trim())
                        val navController = dialog.findNavController()
                        val bundle = Bundle()
                        navController.navigate(R.id.dialogCastWarning, bundle, null, null)
                    }
                }
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
