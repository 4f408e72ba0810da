/*
 * Shows a full-screen dialog from DialogShowFullAdsBinding that the user cannot cancel.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.content.Context
import android.view.WindowManager
import com.zalvevel.remotecontrol.tv.databinding.DialogShowFullAdsBinding
import app.ui.dialog.BaseBindingDialog

class FullAdsLoadingDialog(context: Context) :
    BaseBindingDialog<DialogShowFullAdsBinding>(context, DialogShowFullAdsBinding::inflate) {

    override fun initListeners() {
        // With ?. the sizing is skipped when window is null, while setCancelable still runs.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        setCancelable(false)
    }
}
