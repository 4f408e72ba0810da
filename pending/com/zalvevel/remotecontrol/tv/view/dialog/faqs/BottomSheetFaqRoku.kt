package com.zalvevel.remotecontrol.tv.view.dialog.faqs

import android.view.View
import android.view.ViewGroup
import app.databinding.ImageTextGridBinding
import app.faq.click.RokuFaqClickListener
import com.zalvevel.remotecontrol.tv.view.dialog.BaseBottomSheetDialog

/**
 * Full-height bottom sheet of Roku FAQ entries. Each tappable image is tied to a fixed entry
 * index.
 */
class BottomSheetFaqRoku : BaseBottomSheetDialog<ImageTextGridBinding>(ImageTextGridBinding::inflate) {
    override fun initViews() {}
    override fun initListeners() {}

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
        // The index does not follow view order: imageFive passes 0 and imageThree passes 4.
        binding.imageFive.setOnClickListener(RokuFaqClickListener(this, 0))
        binding.imageSix.setOnClickListener(RokuFaqClickListener(this, 1))
        binding.imageOne.setOnClickListener(RokuFaqClickListener(this, 2))
        binding.imageTwo.setOnClickListener(RokuFaqClickListener(this, 3))
        binding.imageThree.setOnClickListener(RokuFaqClickListener(this, 4))
    }
}
