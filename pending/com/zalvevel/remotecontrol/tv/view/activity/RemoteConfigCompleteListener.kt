/*
 * When the task completes, this hands the task, the activity, remoteConfig and the continuation to
 * setupRemoteConfig. The call runs on an IO coroutine tied to SplashActivity's lifecycle.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoteConfigCompleteListener(
    private val activity: SplashActivity,
    private val remoteConfig: H8.c_2,
    private val continuation: Continuation<Unit>
) : OnCompleteListener<Any> {
    override fun onComplete(itRemote: Task<Any>) {
        // This fires on success and on failure alike, so setupRemoteConfig has to inspect the task
        // itself.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            setupRemoteConfig(itRemote, remoteConfig, activity, continuation)
        }
    }
}
