/*
 * Builds a PermissionDialog with a title, content and Boolean callback, or a RemoteControlFragment
 * with a selected position and callback, and sets those properties before returning the instance.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.content.Context
import app.ui.dialog.RemoteControlFragment

object DialogFactory {
    fun createPermissionDialog(
        context: Context?,
        title: String,
        content: String,
        callback: ((Boolean) -> Unit)?
    ): PermissionDialog {
        // context may be null here and is passed straight to PermissionDialog.
        return PermissionDialog(context).apply {
            this.title = title
            this.content = content
            this.callback = callback
        }
    }

    fun createPermissionSettingDialog(
        selectedPosition: Int,
        callback: (() -> Unit),
        context: Context
    ): RemoteControlFragment {
        return RemoteControlFragment(context).apply {
            this.selectedPosition = selectedPosition
            this.callback = callback
        }
    }
}
