package com.zalvevel.remotecontrol.tv.view.dialog

import com.zalvevel.remotecontrol.tv.databinding.BottomSheetInstructionFireBinding
import util.singleViewList

class BottomSheetInstructionFire :
    BaseBottomSheetDialog<BottomSheetInstructionFireBinding>(BottomSheetInstructionFireBinding::inflate) {

    override fun initListeners() {
    }

    override fun initViews() {
        // Only the title view gets the navigation bar margin.
        applyNavigationBarMargin(singleViewList(binding.titleView))

    }

    override fun initObservers() {
    }

    override fun initAdapters() {
    }

    override fun initBackPress() {
        // Tapping the title closes the sheet.
        binding.titleView.setOnClickListener {
            dismiss()
        }
    }
}
