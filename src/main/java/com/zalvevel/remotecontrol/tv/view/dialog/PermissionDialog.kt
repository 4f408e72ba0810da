package com.zalvevel.remotecontrol.tv.view.dialog

import android.content.Context
import app.databinding.BaseFourTextBinding
import app.ui.dialog.BaseBindingDialog

/**
 * Asks the user before a permission request. The views are laid out as in BasicDialog: fourthText
 * is the title, thirdText the content, firstText declines and secondText accepts. Either choice
 * dismisses the dialog and reports it to callback (false declines, true accepts).
 */
class PermissionDialog(context: Context?) :
    BaseBindingDialog<BaseFourTextBinding>(context!!, BaseFourTextBinding::inflate) {

    var title: String = ""
    var content: String = ""
    var callback: ((Boolean) -> Unit)? = null

    override fun initListeners() {
        binding.fourthText.text = title
        binding.thirdText.text = content
    }

    override fun initData() {
        binding.firstText.setOnClickListener {
            dismiss()
            callback?.invoke(false)
        }
        binding.secondText.setOnClickListener {
            dismiss()
            callback?.invoke(true)
        }
    }

    companion object {
        /** A dialog whose onAccepted runs only when the user accepts. */
        fun create(context: Context, title: String, content: String, onAccepted: () -> Unit) =
            PermissionDialog(context).apply {
                this.title = title
                this.content = content
                this.callback = { accepted -> if (accepted) onAccepted() }
            }
    }
}
