/*
 * A dialog fragment with four option views that shares CastIPTVViewModel with its activity.
 * initViews clears parserSuccess and sends taps on valueOne to valueFour to
 * IptvOptionClickListener with indices 0 to 3. pickFileLauncher opens the system content picker
 * and hands the result to Task2, and copyUriToTempFile copies a picked Uri into the cache
 * directory.
 */
package com.zalvevel.remotecontrol.tv.view.dialog.castiptv

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.CastIPTVViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FourTextBinding
import app.dispatch2.Task2
import app.ui.iptv.IptvOptionClickListener
import com.zalvevel.remotecontrol.tv.view.dialog.castmedia.BaseDialogCastMedia
import streams.StreamCopier
import java.io.File

@AndroidEntryPoint
class DialogAddIPTV : BaseDialogCastMedia<FourTextBinding>() {

    private val viewModel: CastIPTVViewModel by activityViewModels()
    var selectedFile: File? = null
    val files = ArrayList<File>()
    override fun getTheme(): Int {
        return R.style.ThemeOverlay_App_MaterialAlertDialog
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_add_iptv
    }

    override fun initViews() {
        // The loading dialog observes the same activity-scoped value and toasts on any true it
        // receives, so a leftover true from an earlier parse is cleared here.
        viewModel.parserSuccess.value = false
        dialog?.setCanceledOnTouchOutside(true)
        binding.let {
            viewModel.apply {
                binding.valueOne.setOnClickListener(IptvOptionClickListener(this@DialogAddIPTV, 0))
                binding.valueTwo.setOnClickListener(IptvOptionClickListener(this@DialogAddIPTV, 1))
                binding.valueThree.setOnClickListener(IptvOptionClickListener(this@DialogAddIPTV, 2))
                binding.valueFour.setOnClickListener(IptvOptionClickListener(this@DialogAddIPTV, 3))
            }
        }
    }

    /**
     * Registered in a property initializer so that it exists before the fragment is created, which
     * the Activity Result API requires.
     */
    val pickFileLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        Task2(this, 21)
    )

    override fun observeViewModel() {
    }

    /**
     * Returns null for a null Uri, for an extension that cannot be found, or when opening or
     * copying throws.
     */
    fun copyUriToTempFile(uri: Uri?): File? {
        uri ?: return null
        val context: Context = requireContext()
        val ext = if (uri.scheme == "content") {
            MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(context.contentResolver.getType(uri))
        } else {
            // A Uri that is not a content Uri is turned into a file URL so the suffix can be read;
            // for example, path /data/list.m3u gives m3u.
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path!!)).toString())
        } ?: return null
        try {
            val sourceStream = context.contentResolver.openInputStream(uri)
            // createTempFile inserts a unique part between prefix and suffix, so repeated picks
            // get separate files.
            val tempFile = File.createTempFile(
                "temp_m3u",
                ".$ext",
                context.cacheDir
            )
            sourceStream.use { StreamCopier.copy(it, tempFile) }
            return tempFile
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
