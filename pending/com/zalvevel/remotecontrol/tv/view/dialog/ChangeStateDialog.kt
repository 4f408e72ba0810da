/*
 * Lets callers on any dispatcher drive ChangeStateDialogAnimation by switching to the main
 * dispatcher, passing the state and views through unchanged.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the state animation of the connect dialog on the main thread.
 */
internal class ChangeStateDialog(
    private val state: StateConnect?,
    private val dialog: ConnectDialog,
    private val arrowButton: TextView,
    private val lightLottie: LottieAnimationView,
    private val lightFail: ImageView,
    private val connectText: TextView,
) {

    /**
     * withContext suspends the caller until the animation returns, so for ShowCode and Success it
     * resumes only after the 1600 ms wait and the dismissal.
     */
    suspend fun execute() = withContext(Dispatchers.Main) {
        ChangeStateDialogAnimation(state, dialog, arrowButton, lightLottie, lightFail, connectText).execute()
    }

}
