/*
 * Dialog with two modes picked by the constructor: a device menu that forwards DeviceOption
 * choices, and a connection progress view driven by changeStateDialog. In progress mode, each
 * changeStateDialog call shows the dialog if needed, cancels the previous Job and starts a
 * main-thread coroutine for the success, error or connecting visuals. Success and error close the
 * dialog after a delay, and cancel stops any running Job first.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.dialog.BaseBindingDialog
import com.airbnb.lottie.LottieAnimationView
import com.zalvevel.remotecontrol.tv.R
import app.databinding.ButtonShadowBinding
import app.databinding.LoaderBinding
import com.zalvevel.remotecontrol.tv.model.device.Device
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One class serves two layouts. The device constructor uses DialogErrorConnectInflater and casts
 * to ButtonShadowBinding, the progress constructor uses DialogConnectInflater and LoaderBinding.
 * Every cast relies on mode matching the constructor used.
 */
class ConnectDialog :
BaseBindingDialog< ViewDataBinding > {

    // 1 shows the device options, 0 shows the connection progress
    private val mode: Int
    /**
     * Receives the dialog itself when Cancel is tapped in mode 0, and a DeviceOption value in mode
     * 1.
     */
    val listener : (( Any) -> Unit )
    // Holds the Device in mode 1 and the state Job in mode 0
    private var job : Any? = null




    /**
     * Device-menu constructor; the device is kept in job so that initViews can show its name.
     */
    constructor( activity : Context, device : Device, listener : ( ( Any  ) -> Unit) ) : super( activity, DialogErrorConnectInflater) {

        mode = 1
        job = device

        this.listener = listener
    }

    /**
     * Progress constructor; job stays null until changeStateDialog stores a Job.
     */
    constructor( activity : Context, listener : ( (Any) -> Unit) ) : super( activity, DialogConnectInflater) {

        mode = 0

        this.listener = listener
    }

    override fun initViews() {

        when ( mode ) {

            1  -> {

                (binding as ButtonShadowBinding).labelView.text = (job as Device).name
            } else ->  {


            }

        }

    }

    override fun initListeners() {

        when ( mode ) {

            0  -> {


            } else ->  {


            }

        }

    }

    /**
     * In mode 0 the running state Job is cancelled first, so its pending delay ends and cannot
     * call closeDialog after the dialog is gone.
     */
    override fun cancel() {


        when ( mode ) {

            0  -> {

                (job as Job?)?.cancel()
                super.cancel()
            } else ->  {

                super.cancel()
            }

        }

    }

    override fun initData() {



        when ( mode ) {

            0  -> {

               (binding as LoaderBinding).btnCancel.setOnClickListener {

                    // Passes the dialog itself so the caller can act on it directly.
                    listener(this)


                }


            } else ->  {

               (binding as ButtonShadowBinding).iconView.setOnClickListener {

                    listener( DeviceOption.DETAIL)

                }

               (binding as ButtonShadowBinding).buttonShadowA.setOnClickListener {

                    listener( DeviceOption.RENAME)

                }

               (binding as ButtonShadowBinding).buttonShadowB.setOnClickListener {



                    listener( DeviceOption.REMOVE)


                }


            }

        }

    }

    /**
     * Falls back to dismiss if cancel throws, and only logs if dismiss throws too, so an Exception
     * from either call does not reach the caller.
     */
    fun closeDialog(){

        try {

            cancel()
        } catch (e1: Exception) {
            try {
                dismiss()
            } catch (e2: Exception) {
                Log.e("DialogConnect", "closeDialog: error")
            }
        }
    }


    /**
     * Valid only in mode 0: binding is cast to LoaderBinding and job to Job, and both casts fail
     * on mode 1's ButtonShadowBinding and Device.
     */
    fun changeStateDialog( status : StateConnect ) {



        if(!isShowing) {
            show()
        }


        val loader =( binding as LoaderBinding ).lottieAnim

        val icon = (binding as LoaderBinding).imgCenter


        val caption = (binding as LoaderBinding).tvTitle

        val titleLoader = (binding as LoaderBinding).btnCancel



        // The earlier Job is cancelled here, so only the Job stored last keeps running.
        (job as Job?)?.cancel()
        // Runs on the main thread because it changes views. GlobalScope does not tie the coroutine
        // to the dialog, so only cancel or the next call stops it.
        job = GlobalScope.launch(Dispatchers.Main) {

            when (status) {

                StateConnect.SUCCESS -> {

                    icon.setImageResource(R.drawable.ic_check)

                    icon.visibility = View.VISIBLE

                    caption.text = context.getString(R.string.connect_done_str)

                    titleLoader.visibility = View.VISIBLE

                    // Success makes the dialog cancellable and closes it after 3000 ms; ERROR does
                    // the same after 1500 ms.
                    setCancelable(true)

                    delay(3000)

                    closeDialog()

                }

                StateConnect.ERROR -> {

                    icon.setImageResource(R.drawable.ic_close)

                    icon.visibility = View.VISIBLE

                    caption.text = context.getString(R.string.connect_fail_str)

                    titleLoader.visibility = View.VISIBLE

                    setCancelable(true)

                    delay(1500)

                    closeDialog()

                }

                else -> {

                    showConnectingState(loader, icon, caption, titleLoader)

                }

            }

        }




    }

    /**
     * Connecting look: hides the result icon, loads the scan animation, shows the cancel button
     * and sets the connecting caption.
     */
    private suspend fun showConnectingState(loader: LottieAnimationView, icon: ImageView,
                                            caption: TextView, title : TextView) {

        icon.visibility = View.GONE

        loader.setAnimation(R.raw.scan_ux)

        title.visibility = View.VISIBLE

        caption.text = caption.context.getString(R.string.connecting_str)

        delay(500)

    }

private fun reset (){

}


}
