package com.zalvevel.remotecontrol.tv.view.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.databinding.ImageTextBindingBase
import app.ui.dialog.BaseBindingDialog
import dialogs.RemoteAdListener

class WifiNotConnectDialog(
    context: Context,
    val callback: () -> Unit
) : BaseBindingDialog<ViewBinding?>(context, ImageTextBindingBase::inflate) {
    override fun initViews() {
    }

    override fun initListeners() {
    }

    /**
     * The indices 0 and 1 tell the shared RemoteAdListener which view was tapped: imageView1 or
     * textView9.
     */
    override fun initData() {
        (binding as ImageTextBindingBase?)!!.imageView1.setOnClickListener(RemoteAdListener(this, 0))
        (binding as ImageTextBindingBase?)!!.textView9.setOnClickListener(RemoteAdListener(this, 1))
    }

}
