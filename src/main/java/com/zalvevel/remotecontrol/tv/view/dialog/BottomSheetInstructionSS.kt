/*
 * Shows an instruction bottom sheet from SingleTextBinding. initViews moves titleText clear of the
 * navigation bar, and tapping titleText dismisses the sheet.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import app.databinding.SingleTextBinding

class BottomSheetInstructionSS : BaseBottomSheetDialog<SingleTextBinding>(SingleTextBinding::inflate) {

    override fun initListeners() {
    }

    override fun initViews() {
        applyNavigationBarMargin(listOf(binding.titleText))
    }

    override fun initObservers() {
    }

    override fun initAdapters() {
    }

    override fun initBackPress() {
        binding.titleText.setOnClickListener {
            dismiss()
        }
    }
}
