/*
 * Shows the Samsung FAQ as a full-height bottom sheet with a video thumbnail loaded by Glide and
 * eleven tappable views. Each tap goes to a SamsungFaqClickListener built with this dialog and an
 * index, and each of the indices 0 to 10 is used once.
 */
package com.zalvevel.remotecontrol.tv.view.dialog.faqs

import android.view.View
import android.view.ViewGroup
import app.databinding.BottomSheetFaqSsBinding
import app.faq.click.SamsungFaqClickListener
import com.bumptech.glide.Glide
import com.zalvevel.remotecontrol.tv.view.dialog.BaseBottomSheetDialog

class BottomSheetFaqSamSung :
    BaseBottomSheetDialog<BottomSheetFaqSsBinding>(BottomSheetFaqSsBinding::inflate) {

    /**
     * Fixed thumbnail address, loaded into videoThumbnail by Glide each time initViews runs.
     */
    private val imageUrl = "https://img.youtube.com/vi/ZGsR_5fr44o/hqdefault.jpg"

    override fun initViews() {
        Glide.with(requireContext())
            .load(imageUrl)
            .into(binding.videoThumbnail)
    }

    override fun initListeners() {}

    override fun onStart() {
        // Called after the base start so the sheet view can be found; a null dialog or view leaves
        // the height as it was.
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
        // The thumbnail takes index 0, optionOne to optionEight take 3 to 10 in order, and
        // optionNine breaks the run with 1.
        binding.videoThumbnail.setOnClickListener(SamsungFaqClickListener(this, 0))
        binding.optionOne.setOnClickListener(SamsungFaqClickListener(this, 3))
        binding.optionTwo.setOnClickListener(SamsungFaqClickListener(this, 4))
        binding.optionThree.setOnClickListener(SamsungFaqClickListener(this, 5))
        binding.optionFour.setOnClickListener(SamsungFaqClickListener(this, 6))
        binding.optionFive.setOnClickListener(SamsungFaqClickListener(this, 7))
        binding.optionSix.setOnClickListener(SamsungFaqClickListener(this, 8))
        binding.optionSeven.setOnClickListener(SamsungFaqClickListener(this, 9))
        binding.optionEight.setOnClickListener(SamsungFaqClickListener(this, 10))
        binding.optionNine.setOnClickListener(SamsungFaqClickListener(this, 1))
        // The second video is the picture in section 5 (section5Image2).
        binding.section5Image2.setOnClickListener(SamsungFaqClickListener(this, 2))
    }
}
