/*
 * Forwards an activity result to the progress fragment, calling its h method only for
 * RESULT_CANCELED and ignoring every other code.
 */
package app.progress.listener

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.navigation.dynamicfeatures.fragment.ui.AbstractProgressFragment
import result.ResultCallback

class ProgressResultListener(
    val fragment: AbstractProgressFragment
): ResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_CANCELED) {
            fragment.h()
        }
    }
}
