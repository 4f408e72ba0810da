package com.zalvevel.remotecontrol.tv.view.dialog

import android.content.Context
import app.databinding.ImageOnlyBinding
import app.ui.dialog.BaseBindingDialog

/**
 * Shows the successful-pairing picture (layout dialog_successful); the caller shows and dismisses
 * it.
 */
class DialogSuccess(context: Context) :
    BaseBindingDialog<ImageOnlyBinding>(context, ImageOnlyBinding::inflate)
