/*
 * Reacts to install-state changes of an in-app update by showing a snackbar on MainActivity once
 * the download has finished. Both the Play install listener and the ResultCallback entry lead to
 * onResult. The snackbar's RESTART action is a MainClickListener at position 1, which completes
 * the update.
 */
package listener2

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import app.databinding.MainActivityBinding
import app.callback.ResultCallback
import com.google.android.material.snackbar.Snackbar

class UpdateListener(val activity: MainActivity) : ResultCallback, InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) = onResult(state)

    override fun onResult(appUpdateInfo: Any?) {
        // The cast throws if the callback is given anything other than an InstallState.
        val appUpdateInfo1 = appUpdateInfo as InstallState
        // Status 11 means the update has been downloaded.
        if (appUpdateInfo1.installStatus() == 11) {
            val binding = activity.binding as MainActivityBinding
            // A length of -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until it is acted on
            // or dismissed.
            val snackBar = Snackbar.make(
                binding.root,
                "An update has just been downloaded.",
                -2
            )
            snackBar.setAction(
                "RESTART",
                MainClickListener(activity, 1)
            )
            // The action text color is set through the snackbar's first child view; the cast
            // throws if that child is not a SnackbarContentLayout.
            val color = ContextCompat.getColor(activity, 2131099722)
            ((snackBar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
                .setTextColor(color)
            snackBar.show()
        }
    }
}
