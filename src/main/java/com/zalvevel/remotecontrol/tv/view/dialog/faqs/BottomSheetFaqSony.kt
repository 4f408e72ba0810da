/*
 * Shows the Sony FAQ as a full-height bottom sheet and hands seven views to SonyFaqClickListener,
 * each with this dialog and its own index. No view is filled in from code, so what the sheet shows
 * comes only from the inflated binding.
 */
package com.zalvevel.remotecontrol.tv.view.dialog.faqs

import android.view.View
import android.view.ViewGroup
import app.databinding.BaseMediaBinding
import app.faq.click.SonyFaqClickListener
import com.zalvevel.remotecontrol.tv.view.dialog.BaseBottomSheetDialog

class BottomSheetFaqSony :
    BaseBottomSheetDialog<BaseMediaBinding>(BaseMediaBinding::inflate) {

    /**
     * Left empty because all click wiring is done in initBackPress.
     */
    override fun initListeners() {
    }

    override fun initViews() {
    }

    override fun onStart() {
        // Resizes only after the base start, when the dialog holds its sheet view; if the lookup
        // fails, nothing changes.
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
        // Here the index follows view order: the two extra images (close, messenger), then the
        // five section headers, pass 0 to 6.
        binding.extraImageOne.setOnClickListener(SonyFaqClickListener(this, 0))
        binding.extraImageTwo.setOnClickListener(SonyFaqClickListener(this, 1))
        binding.sectionOneHeader.setOnClickListener(SonyFaqClickListener(this, 2))
        binding.sectionTwoHeader.setOnClickListener(SonyFaqClickListener(this, 3))
        binding.sectionThreeHeader.setOnClickListener(SonyFaqClickListener(this, 4))
        binding.sectionFourHeader.setOnClickListener(SonyFaqClickListener(this, 5))
        binding.sectionFiveHeader.setOnClickListener(SonyFaqClickListener(this, 6))
    }
}
