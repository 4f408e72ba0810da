/*
 * FAQ bottom sheet whose rows each show or hide a paired indicator view when tapped. The sheet is
 * stretched to full height in onStart. All click wiring is in initBackPress; initViews,
 * initListeners, initObservers and initAdapters are empty.
 */
package com.zalvevel.remotecontrol.tv.view.dialog.faqs

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding.SubscriptionBindingBase
import com.zalvevel.remotecontrol.tv.view.dialog.BaseBottomSheetDialog

class BottomSheetFaqAndroid :
    BaseBottomSheetDialog<SubscriptionBindingBase>(SubscriptionBindingBase::inflate) {

    override fun initViews() {}

    override fun initListeners() {}

    override fun initObservers() {}

    override fun initAdapters() {}

    /**
     * Sized in onStart, once the dialog's views exist. The safe calls make this do nothing if the
     * sheet container or its layout params are missing.
     */
    override fun onStart() {
        super.onStart()
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.layoutParams?.height =
            ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Each click flips a single indicator. Rows don't affect each other, so any number of them can
     * be shown at once.
     */
    override fun initBackPress() {
        binding.itemPhoneSound.setOnClickListener {
            binding.checkItemPhoneSound.isVisible = !binding.checkItemPhoneSound.isVisible
        }
        binding.itemPhoneMessage.setOnClickListener {
            binding.checkItemPhoneMessage.isVisible = !binding.checkItemPhoneMessage.isVisible
        }

        // Rows are paired with indicators by number: layoutText1 to tick1, up to layoutText4 to
        // tick4.
        binding.layoutText1.setOnClickListener {
            binding.tick1.isVisible = !binding.tick1.isVisible
        }
        binding.layoutText2.setOnClickListener {
            binding.tick2.isVisible = !binding.tick2.isVisible
        }
        binding.layoutText3.setOnClickListener {
            binding.tick3.isVisible = !binding.tick3.isVisible
        }
        binding.layoutText4.setOnClickListener {
            binding.tick4.isVisible = !binding.tick4.isVisible
        }

        // The two message rows toggle tickMessage1 and tickMessage2 in the same way.
        binding.layoutBottomMessage1.setOnClickListener {
            binding.tickMessage1.isVisible = !binding.tickMessage1.isVisible
        }
        binding.layoutBottomMessage2.setOnClickListener {
            binding.tickMessage2.isVisible = !binding.tickMessage2.isVisible
        }
    }
}
