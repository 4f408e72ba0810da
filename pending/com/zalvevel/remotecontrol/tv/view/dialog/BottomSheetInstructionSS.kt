package com.zalvevel.remotecontrol.tv.view.dialog

import com.zalvevel.remotecontrol.tv.databinding.BottomSheetInstructionSsBinding
import util.singleViewList

class BottomSheetInstructionSS : BaseBottomSheetDialog<BottomSheetInstructionSsBinding>(BottomSheetInstructionSsBinding::inflate) {

    override fun initListeners() {
    }

    override fun initViews() {
        // Only the title text gets the navigation bar margin.
        applyNavigationBarMargin(singleViewList(binding.titleText))
    }

    override fun initObservers() {
    }

    override fun initAdapters() {
    }

    override fun initBackPress() {
        // Tapping the title closes the sheet.
        binding.titleText.setOnClickListener {
            dismiss()
        }
    }
}
