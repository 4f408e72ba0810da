/*
 * Shows the Roku FAQ as a bottom sheet that grows to full screen height once started. Five buttons
 * share a click listener type. The base dialog inflates the layout and drives the init hooks; only
 * onStart and initBackPress do anything here.
 */
package com.zalvevel.remotecontrol.tv.view.dialog.faqs

import android.view.View
import android.view.ViewGroup
import app.databinding.ImageTextGridBinding
import app.databinding.ScrollableInfoBinding
import app.faq.click.RokuFaqClickListener
import com.zalvevel.remotecontrol.tv.view.dialog.BaseBottomSheetDialog

class BottomSheetFaqRoku : BaseBottomSheetDialog<ImageTextGridBinding>(ScrollableInfoBinding::inflate) {
    override fun initViews() {}
    override fun initListeners() {}

    override fun onStart() {
        // Runs after the base start so the dialog and its sheet view already exist; if either is
        // missing, the safe calls skip the resize.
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
        // The index does not follow view order: button5 passes 0 and button3 passes 4.
        binding.button5.setOnClickListener(RokuFaqClickListener(this, 0))
        binding.button6.setOnClickListener(RokuFaqClickListener(this, 1))
        binding.button1.setOnClickListener(RokuFaqClickListener(this, 2))
        binding.button2.setOnClickListener(RokuFaqClickListener(this, 3))
        binding.button3.setOnClickListener(RokuFaqClickListener(this, 4))
    }
}
