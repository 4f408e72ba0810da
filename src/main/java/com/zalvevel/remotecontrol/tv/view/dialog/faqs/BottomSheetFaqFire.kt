/*
 * FAQ bottom sheet of tappable rows, each showing or hiding its own indicator view. The sheet
 * fills the screen height once shown. Every listener is attached in initBackPress; the other four
 * hooks are empty.
 */
package com.zalvevel.remotecontrol.tv.view.dialog.faqs

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding.PlayerDetailBindingBase
import com.zalvevel.remotecontrol.tv.view.dialog.BaseBottomSheetDialog

class BottomSheetFaqFire :
    BaseBottomSheetDialog<PlayerDetailBindingBase>(PlayerDetailBindingBase::inflate) {
    override fun initViews() {}

    override fun initListeners() {}

    override fun initObservers() {}

    override fun initAdapters() {}

    /**
     * The design_bottom_sheet container can be resized only after the dialog has built its views,
     * hence onStart. MATCH_PARENT makes the sheet fill the height.
     */
    override fun onStart() {
        super.onStart()
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.layoutParams?.height =
            ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Toggles are independent. Tapping the same row twice returns its indicator to how it started.
     */
    override fun initBackPress() {
        binding.itemFire.setOnClickListener {
            binding.checkItemFire.isVisible = !binding.checkItemFire.isVisible
        }
        binding.itemFire2.setOnClickListener {
            binding.checkItemFire2.isVisible = !binding.checkItemFire2.isVisible
        }
        // layout1 through layout5 each flip the tick view with the same number.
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
