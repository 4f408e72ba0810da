/*
 * Listens for a ReviewInfo task, with two uses picked by kind. Kind 0 keeps the result on the
 * fragment, but only when the task succeeded. Any other kind treats owner as a ScheduledFuture and
 * cancels it without interrupting a run in progress, whatever the task's outcome.
 */
package app.devicemap

import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import java.util.concurrent.ScheduledFuture

class ReviewCompleteListener(
    val owner: Any,
    val kind: Int,
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        when (kind) {
            0 -> {
                val fragment = owner as BaseFragment<*>
                // A failed task leaves reviewInfo unchanged; reading task.result from a failed
                // task would throw.
                if (task.isSuccessful) {
                    fragment.reviewInfo = task.result
                }
            }
            else -> {
                (owner as ScheduledFuture<*>).cancel(false)
            }
        }
    }
}
