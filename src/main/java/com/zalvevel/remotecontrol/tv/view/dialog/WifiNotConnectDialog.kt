package com.zalvevel.remotecontrol.tv.view.dialog

import android.content.Context
import app.databinding.IconLabelBinding
import app.ui.dialog.ActionClickListener
import app.ui.dialog.BaseBindingDialog

class WifiNotConnectDialog(
    context: Context,
    val callback: () -> Unit
) : BaseBindingDialog<IconLabelBinding>(context, IconLabelBinding::inflate) {
    override fun initViews() {
    }

    override fun initListeners() {
    }

    /**
     * The indices 0 and 1 tell the shared ActionClickListener which view was tapped: imageView1 or
     * textView9.
     */
    override fun initData() {
        binding.imageView1.setOnClickListener(ActionClickListener(this, 0))
        binding.textView9.setOnClickListener(ActionClickListener(this, 1))
    }

}
