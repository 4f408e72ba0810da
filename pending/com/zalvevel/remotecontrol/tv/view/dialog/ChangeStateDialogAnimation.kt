/*
 * Picks the connect dialog's visual update from a connection state. Connecting, and any other
 * state including null, hand the binding's views to the dialog's connecting display. ShowCode and
 * Success rewrite the passed views, pause 1600 ms, then dismiss the dialog. Only Success reports
 * to the listener, with true. Views are touched directly, so the caller must already be on the
 * main thread, as ChangeStateDialog ensures.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.zalvevel.remotecontrol.tv.R
import kotlinx.coroutines.delay

internal class ChangeStateDialogAnimation(
    private val state: StateConnect?,
    private val dialog: ConnectDialog,
    private val arrowButton: TextView,
    private val lightLottie: LottieAnimationView,
    private val lightFail: ImageView,
    private val connectText: TextView,
) {

    suspend fun execute() {
        // The binding is fetched for every state but read only by the connecting branches.
        val binding = dialog.getBinding()

        when (state) {
            StateConnect.Connecting -> {
                dialog.showConnectingState(
                    binding.lottieAnim,
                    binding.imgCenter,
                    binding.tvTitle,
                    binding.btnCancel
                )
            }

            StateConnect.ShowCode -> {
                arrowButton.visibility = android.view.View.GONE
                lightFail.visibility = android.view.View.GONE
                // The loading animation stays visible while the code text is shown.
                lightLottie.setAnimation(R.raw.lottie_loading)
                connectText.text =
                    connectText.context.getString(R.string.item_connect_app_show_code)
                delay(1600)
                dialog.dismissSafely()
            }

            StateConnect.Success -> {
                arrowButton.visibility = android.view.View.GONE
                lightLottie.visibility = android.view.View.INVISIBLE
                // Clears any animation on the image before loading the success drawable and
                // attaching scale_fade.
                lightFail.clearAnimation()
                Glide.with(lightFail.context).load(R.drawable.img_light_success).into(lightFail)
                lightFail.animation =
                    AnimationUtils.loadAnimation(lightFail.context, com.zalvevel.remotecontrol.tv.R.anim.scale_fade)
                connectText.text =
                    connectText.context.getString(R.string.item_connect_app_success)
                delay(1600)
                dialog.dismissSafely()
                // The listener is called only after dismissSafely, so it sees the dialog already
                // dismissed.
                dialog.listener(true)
            }

            else -> {
                // Also reached when state is null, which is treated like Connecting.
                dialog.showConnectingState(
                    binding.lottieAnim,
                    binding.imgCenter,
                    binding.tvTitle,
                    binding.btnCancel
                )
            }
        }
    }

}
