package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import android.content.DialogInterface
import com.zalvevel.remotecontrol.tv.databinding.BottomSheetTtBinding
import com.zalvevel.remotecontrol.tv.view.dialog.BaseBottomSheetDialog

class BottomSheetTT(
    val onCancelAction: () -> Unit
) : BaseBottomSheetDialog<BottomSheetTtBinding>(
    BottomSheetTtBinding::inflate
) {
    /**
     * Runs only on a cancel, such as back or an outside tap. dismissNow from the texts does not
     * reach onCancel, so the callback is skipped there.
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
        viewBinding().titleText.setOnClickListener { dismissNow() }
        viewBinding().subtitleText.setOnClickListener { dismissNow() }
    }
}
