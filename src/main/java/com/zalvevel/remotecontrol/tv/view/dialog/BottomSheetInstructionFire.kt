/*
 * Shows an instruction bottom sheet from SixImageBinding. initViews moves titleView clear of the
 * navigation bar, and tapping titleView dismisses the sheet.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import app.databinding.SixImageBinding

class BottomSheetInstructionFire :
    BaseBottomSheetDialog<SixImageBinding>(SixImageBinding::inflate) {

    override fun initListeners() {
    }

    override fun initViews() {
        applyNavigationBarMargin(listOf(binding.titleView))

    }

    override fun initObservers() {
    }

    override fun initAdapters() {
    }

    override fun initBackPress() {
        binding.titleView.setOnClickListener {
            dismiss()
        }
    }
}
