package app.dispatch2

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.ViewModelProvider
import com.willy.ratingbar.ScaleRatingBar
import com.zalvevel.remotecontrol.tv.view.dialog.castiptv.DialogAddIPTV
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.CastIPTVViewModel

/**
 * One listener class for several screens; [mode] picks the action. 20: the rating dialog's star
 * bar (ModeDialog); 21: the playlist file picked in DialogAddIPTV.
 */
class Task2(
    private val target: Any,
    private val mode: Int
) : ScaleRatingBar.OnRatingChangeListener, ActivityResultCallback<Uri?> {

    /**
     * The rating is read from the bar when the user submits (RatingDialogClickListener), so a
     * change itself needs no action.
     */
    override fun onRatingChange(ratingBar: ScaleRatingBar, rating: Float, fromUser: Boolean) {
    }

    /**
     * A picked playlist file is copied to a temp file, kept as the dialog's selection and parsed by
     * the activity's IPTV view model as a local file. No file (cancelled or unreadable) does nothing.
     */
    override fun onActivityResult(result: Uri?) {
        val dialog = target as DialogAddIPTV
        val file = dialog.copyUriToTempFile(result) ?: return
        dialog.selectedFile = file
        dialog.files.add(file)
        ViewModelProvider(dialog.requireActivity())[CastIPTVViewModel::class.java].getLinkFromLocal(file, true)
    }
}
