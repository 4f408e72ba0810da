package com.zalvevel.remotecontrol.tv.view.dialog.faqs

import android.view.View
import android.view.ViewGroup
import app.databinding.BaseMediaBinding
import app.faq.click.SonyFaqClickListener
import com.zalvevel.remotecontrol.tv.view.dialog.BaseBottomSheetDialog

/**
 * Full-height bottom sheet of Sony FAQ entries.
 */
class BottomSheetFaqSony :
    BaseBottomSheetDialog<BaseMediaBinding>(BaseMediaBinding::inflate) {

    override fun initListeners() {
    }

    override fun initViews() {
    }

    /**
     * This runs in onStart because the dialog and its design_bottom_sheet view exist by then. If
     * either is missing, the height is left unchanged.
     */
    override fun onStart() {
        super.onStart()
        // Let the bottom sheet take the full height
        val behaviour = dialog
            ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.layoutParams
        behaviour?.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initObservers() {
    }

    override fun initAdapters() {

    }

    override fun initBackPress() {
        // Here the index follows view order, so optionOne to optionSeven pass 0 to 6.
        binding.optionOne.setOnClickListener(SonyFaqClickListener(this, 0))
        binding.optionTwo.setOnClickListener(SonyFaqClickListener(this, 1))
        binding.optionThree.setOnClickListener(SonyFaqClickListener(this, 2))
        binding.optionFour.setOnClickListener(SonyFaqClickListener(this, 3))
        binding.optionFive.setOnClickListener(SonyFaqClickListener(this, 4))
        binding.optionSix.setOnClickListener(SonyFaqClickListener(this, 5))
        binding.optionSeven.setOnClickListener(SonyFaqClickListener(this, 6))
    }
}
