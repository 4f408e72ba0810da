/*
 * FAQ bottom sheet in which tapping a row flips the visibility of its matching indicator. The
 * sheet is stretched to full height when it starts. Listeners are set in initBackPress, and the
 * remaining hooks do nothing.
 */
package com.zalvevel.remotecontrol.tv.view.dialog.faqs

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding.BaseToggleBinding
import com.zalvevel.remotecontrol.tv.view.dialog.BaseBottomSheetDialog

class BottomSheetFaqLg :
    BaseBottomSheetDialog<BaseToggleBinding>(BaseToggleBinding::inflate) {
    override fun initViews() {}

    override fun initListeners() {}

    override fun initObservers() {}

    override fun initAdapters() {}

    /**
     * Resizing is done after the dialog's views exist. A missing container or missing layout
     * params leave the size unchanged.
     */
    override fun onStart() {
        super.onStart()
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.layoutParams?.height =
            ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * The two item rows each flip their own check view, independently of every other row.
     */
    override fun initBackPress() {
        binding.itemLg.setOnClickListener {
            binding.checkItemLg.isVisible = !binding.checkItemLg.isVisible
        }
        binding.itemLg2.setOnClickListener {
            binding.checkItemLg2.isVisible = !binding.checkItemLg2.isVisible
        }
        // Numbered rows map one to one onto tick views: layout1 to tick1, up to layout5 to tick5.
        binding.layout1.setOnClickListener {
            binding.tick1.isVisible = !binding.tick1.isVisible
        }
        binding.layout2.setOnClickListener {
            binding.tick2.isVisible = !binding.tick2.isVisible
        }
        binding.layout3.setOnClickListener {
            binding.tick3.isVisible = !binding.tick3.isVisible
        }
        binding.layout4.setOnClickListener {
            binding.tick4.isVisible = !binding.tick4.isVisible
        }
        binding.layout5.setOnClickListener {
            binding.tick5.isVisible = !binding.tick5.isVisible
        }
    }
}
