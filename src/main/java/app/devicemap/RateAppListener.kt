/*
 * Reacts to completion of a task that has no result value. The single constructor always sets kind
 * 0. That branch shows a thank-you toast, stores the rate flag in AppPreferences, and then runs
 * the action the caller supplied. The task's success is not checked, so all three steps run
 * whether the task succeeded or failed.
 */
package app.devicemap

import android.content.ComponentCallbacks
import android.content.Intent
import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import prefs.AppPreferences

class RateAppListener : OnCompleteListener<Void> {

    val kind: Int
    val fragment: ComponentCallbacks
    val extra: Any

    constructor(
        action: () -> Unit,
        fragment: BaseFragment<*>,
    ) {
        this.kind = 0
        this.fragment = fragment
        this.extra = action
    }

    override fun onComplete(task: Task<Void>) {
        when (kind) {
            0 -> {
                // Both casts rely on the constructor having stored a BaseFragment and a function.
                val fragment = this.fragment as BaseFragment<*>
                val action = this.extra as () -> Unit
                // requireActivity throws if the fragment is no longer attached when the task
                // completes.
                Toast.makeText(
                    fragment.requireActivity(),
                    fragment.getString(R.string.thank_you_for_your_feedback),
                    Toast.LENGTH_SHORT
                ).show()
                // The flag is saved before action(), so anything the action triggers already sees
                // it set.
                AppPreferences.put(true, "rate")
                action()
            }
        }
    }
}
