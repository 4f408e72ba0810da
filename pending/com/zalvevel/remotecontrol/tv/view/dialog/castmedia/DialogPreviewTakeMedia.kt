/*
 * Shows a captured photo full size in a dialog and lets the user discard it or keep it. The
 * photo's URI comes from fileTakeMedia on the activity-scoped ChooseCastMediaViewModel and is
 * loaded into touchImage with Glide. Tapping imageView deletes the file behind that URI and closes
 * the dialog, and cancelling the dialog deletes it too. Tapping labelView only closes the dialog,
 * so the file is kept. Deletion turns the URI into a path with UriPaths.getFilePath and does
 * nothing if the URI or the path is null.
 */
package com.zalvevel.remotecontrol.tv.view.dialog.castmedia

import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.zalvevel.remotecontrol.tv.R
import app.databinding.ScalingImageBinding
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castmedia.ChooseCastMediaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.UriPaths
import java.io.File

@AndroidEntryPoint
class DialogPreviewTakeMedia : BaseDialogCastMedia<ScalingImageBinding>() {

    private val viewModel: ChooseCastMediaViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.scaling_image
    }

    override fun initViews() {
        binding.apply {
            this@DialogPreviewTakeMedia.viewModel
        }
        binding.apply {

            // A missing image becomes the text "null" and is still handed to Glide
            val currentImage = this@DialogPreviewTakeMedia.viewModel.fileTakeMedia.get().toString()
            if (currentImage.isNotEmpty()) {
                Glide.with(touchImage)
                    .load(currentImage)
                    .placeholder(R.drawable.image_captured_photo)
                    .into(touchImage)
            } else {
                // With no image string, the placeholder drawable itself is loaded as the picture,
                // so the view never stays blank.
                Glide.with(touchImage)
                    .load(R.drawable.image_captured_photo)
                    .placeholder(R.drawable.image_captured_photo)
                    .error(R.drawable.image_captured_photo)
                    .into(touchImage)
            }

            // Stops the parent from intercepting touches that start on the image. Returning false
            // leaves the event to touchImage's own touch handling.
            touchImage.setOnTouchListener { _, _ ->
                touchImage.parent?.requestDisallowInterceptTouchEvent(true)
                false
            }
        }
        binding.apply {
            imageView.setOnClickListener {
                deleteCapturedFile()
                dialog?.dismiss()
            }
        }
        binding.apply {
            labelView.setOnClickListener {
                dialog?.dismiss()
            }
        }
    }

    override fun observeViewModel() {

    }

    /**
     * The result of delete() is ignored, so a file that is already gone or locked fails without
     * any message.
     */
    private fun deleteCapturedFile() {
        val currentImage = viewModel.fileTakeMedia.get()
        if (currentImage != null) {
            val path = UriPaths.getFilePath(requireContext(), currentImage)
            if (path != null) {
                val file = File(path)
                file.delete()
            }
        }
    }

    /**
     * Runs on back press or an outside tap, not on dismiss(), so only the discard button and
     * cancellation remove the file.
     */
    override fun onCancel(dialog: android.content.DialogInterface) {
        deleteCapturedFile()
    }

}
