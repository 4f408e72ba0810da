/*
 * Bottom sheet with no state of its own. Tapping the title or subtitle closes it at once, and the
 * constructor callback runs when the dialog is canceled.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import android.content.DialogInterface
import app.databinding.ChannelItemBinding3
import com.zalvevel.remotecontrol.tv.view.dialog.BaseBottomSheetDialog

class BottomSheetTT(
    val onCancelAction: () -> Unit
) : BaseBottomSheetDialog<ChannelItemBinding3>(
    ChannelItemBinding3::inflate
) {
    /**
     * This runs only when the dialog is canceled. The dismissNow calls below close the sheet
     * without canceling it, so those taps do not run the callback.
     */
    override fun onCancel(dialog: DialogInterface) {
        onCancelAction.invoke()
    }

    override fun initListeners() {
    }

    override fun initViews() {
    }

    override fun initObservers() {
    }

    override fun initAdapters() {
    }

    override fun initBackPress() {
        binding.titleText.setOnClickListener { dismissNow() }
        binding.subtitleText.setOnClickListener { dismissNow() }
    }
}
