/*
 * Shows a full-height bottom sheet of usage tips for the device type passed to the constructor.
 * The lazy currentTips picks the title, descriptions, links and main colour for that type.
 * initViews then hides each link row whose link is null and paints the header card for the type.
 * initBackPress attaches listeners to the two icons and to each row that has a link. Because all
 * of these read the same currentTips instance, a row's visibility and its clickability stay in
 * step; onStart stretches the sheet container to fill its parent.
 */
package com.zalvevel.remotecontrol.tv.view.dialog.faqs

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zalvevel.remotecontrol.tv.R
import app.databinding.MediaCastItemBinding
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.dialog.BaseBottomSheetDialog
import app.faq.click.UsefulTipClickListener
import app.faq.click.UsefulTipLinkClickListener
import app.tips.Tips

/**
 * typeDevices defaults to OTHER, which reaches the else branch of both currentTips and initViews.
 */
class BottomSheetUsefulTip(
    private val typeDevices: TypeDevices = TypeDevices.OTHER
) : BaseBottomSheetDialog<MediaCastItemBinding>(MediaCastItemBinding::inflate) {

    /**
     * Built once, on first access, and cached for the life of the dialog. requireContext throws if
     * that first access happens while the fragment is detached, so read it only from lifecycle
     * callbacks such as initViews or initBackPress.
     */
    val currentTips by lazy {
        requireContext().run {
            when (typeDevices) {
                // Sony names linkVoiceKeyboard = null, so statusText is hidden for Sony and gets
                // no click listener.
                TypeDevices.SONY -> Tips(
                    typeDevices,
                    getString(R.string.sonyTitle),
                    getString(R.string.sonyDesc1),
                    "https://youtu.be/_1Y0EIi3u_c",
                    getString(R.string.sonyDesc2),
                    "https://youtu.be/Wx74Hz91CwY",
                    getString(R.string.sonyDesc3),
                    linkVoiceKeyboard = null,
                    colorMain = R.color.sony_height_text_size
                )

                // The second link is skipped, so voiceKeyboard and colorMain must be named. Tips'
                // default fills that slot, and initViews hides the matching row whenever a link is
                // null.
                TypeDevices.LG -> Tips(
                    typeDevices,
                    getString(R.string.lgTitle),
                    getString(R.string.lgDesc1),
                    "https://youtu.be/ILkmLHV7Pks",
                    getString(R.string.lgDesc2),
                    voiceKeyboard = getString(R.string.lgDesc3),
                    linkVoiceKeyboard = null,
                    colorMain = R.color.bg_card_lg
                )

                // Fire follows LG's pattern: one video link, then a named voiceKeyboard and
                // linkVoiceKeyboard = null. As a result statusText is neither shown nor clickable.
                TypeDevices.FIRE -> Tips(
                    typeDevices,
                    getString(R.string.fireTitle),
                    getString(R.string.fireDesc1),
                    "https://youtu.be/NAfpMren8R4",
                    getString(R.string.fireDesc2),
                    voiceKeyboard = getString(R.string.fireDesc3),
                    linkVoiceKeyboard = null,
                    colorMain = R.color.bg_card_fire
                )

                // Roku is the only case that passes every argument by position, ending with colour
                // R.color.bg_text_roku. It does not pass linkVoiceKeyboard = null, and the same
                // video link is given twice.
                TypeDevices.ROKU -> Tips(
                    typeDevices,
                    getString(R.string.rokuTitle),
                    getString(R.string.rokuDesc1),
                    "https://youtu.be/rf0t8TOhDIE",
                    getString(R.string.rokuDesc2),
                    "https://youtu.be/jfM7lzkPxMk",
                    getString(R.string.rokuDesc3),
                    "https://youtu.be/jfM7lzkPxMk",
                    R.color.bg_text_roku
                )

                // The else branch below repeats this Samsung content but tags it
                // TypeDevices.OTHER. SAMSUNG_LOWER lands there, so it carries Samsung text with
                // type OTHER, while initViews still paints it with Samsung styling.
                TypeDevices.SAMSUNG -> Tips(
                    typeDevices,
                    getString(R.string.samsungTitle),
                    getString(R.string.samsungDesc1),
                    "https://youtu.be/HPl3RpPbo0E",
                    getString(R.string.samsungDesc2),
                    voiceKeyboard = getString(R.string.samsungDesc3),
                    linkVoiceKeyboard = null,
                    colorMain = R.color.bg_card_samsung
                )

                else -> Tips(
                    TypeDevices.OTHER,
                    getString(R.string.samsungTitle),
                    getString(R.string.samsungDesc1),
                    "https://youtu.be/HPl3RpPbo0E",
                    getString(R.string.samsungDesc2),
                    voiceKeyboard = getString(R.string.samsungDesc3),
                    linkVoiceKeyboard = null,
                    colorMain = R.color.bg_card_samsung
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val behaviorDialog = dialog
        val bottomSheet =
            behaviorDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // design_bottom_sheet is the Material container that holds the sheet content. Setting its
        // height to MATCH_PARENT makes the sheet fill the window instead of wrapping its content.
        // Every step is null-safe, so nothing changes if the dialog or the view is absent.
        bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Left empty because all click wiring for this sheet happens in initBackPress.
     */
    override fun initListeners() {}

    override fun initViews() {
        // Each of the three rows is shown exactly when its link is non-null; for example, LG's
        // linkVoiceKeyboard is null, so statusText is hidden. This read of currentTips may be the
        // one that builds it.
        if (currentTips.linkPower == null) {
            binding.dateText.isVisible = false
        } else {
            binding.dateText.isVisible = true

        }
        if (currentTips.linkTouchPad == null) {
            binding.countText.isVisible = false
        } else {
            binding.countText.isVisible = true

        }
        if (currentTips.linkVoiceKeyboard == null) {
            binding.statusText.isVisible = false
        } else {
            binding.statusText.isVisible = true

        }
        // Paints the header card with a size label, one brand colour shared by the label text and
        // three image backgrounds, and title, subtitle and duration strings. OTHER and any type
        // without a branch keep the layout's defaults.
        when (typeDevices) {
            // SAMSUNG_LOWER shares Samsung's styling here. Samsung is painted with
            // R.color.sony_height_text_size, the same resource Sony's Tips carries as colorMain.
            TypeDevices.SAMSUNG, TypeDevices.SAMSUNG_LOWER -> {
                binding.apply {
                    sizeText.text = getString(R.string.size_card_samsung)
                    sizeText.setTextColor(requireContext().getColor(R.color.sony_height_text_size))
                    thumbnailImage.setBackgroundColor(requireContext().getColor(R.color.sony_height_text_size))
                    posterImage.setBackgroundColor(requireContext().getColor(R.color.sony_height_text_size))
                    avatarImage.setBackgroundColor(requireContext().getColor(R.color.sony_height_text_size))
                    titleText.text = getString(R.string.samsung_title)
                    subtitleText.text = getString(R.string.tv_dummy_value_5)
                    durationText.text = getString(R.string.tv_dummy_value_2)
                }
            }

            // Roku's card colour is the same resource as its Tips colorMain, bg_text_roku.
            TypeDevices.ROKU -> {
                binding.apply {
                    sizeText.text = getString(R.string.size_roku)
                    sizeText.setTextColor(requireContext().getColor(R.color.bg_text_roku))
                    thumbnailImage.setBackgroundColor(requireContext().getColor(R.color.bg_text_roku))
                    posterImage.setBackgroundColor(requireContext().getColor(R.color.bg_text_roku))
                    avatarImage.setBackgroundColor(requireContext().getColor(R.color.bg_text_roku))
                    titleText.text = getString(R.string.roku_title)
                    subtitleText.text = getString(R.string.tv_dummy_value_1)
                    durationText.text = getString(R.string.tv_dummy_value_3)
                }
            }

            // Sony's card uses bg_text_sony, a different resource from the colorMain in its Tips.
            TypeDevices.SONY -> {
                binding.apply {
                    sizeText.text = getString(R.string.size_card_sony)
                    sizeText.setTextColor(requireContext().getColor(R.color.bg_text_sony))
                    thumbnailImage.setBackgroundColor(requireContext().getColor(R.color.bg_text_sony))
                    posterImage.setBackgroundColor(requireContext().getColor(R.color.bg_text_sony))
                    avatarImage.setBackgroundColor(requireContext().getColor(R.color.bg_text_sony))
                    titleText.text = getString(R.string.sony_title)
                    subtitleText.text = getString(R.string.tv_dummy_value_1)
                    durationText.text = getString(R.string.tv_dummy_value_2)
                }
            }

            TypeDevices.LG -> {
                binding.apply {
                    sizeText.text = getString(R.string.size_card_lg_tv)
                    sizeText.setTextColor(requireContext().getColor(R.color.bg_text_lg))
                    thumbnailImage.setBackgroundColor(requireContext().getColor(R.color.bg_text_lg))
                    posterImage.setBackgroundColor(requireContext().getColor(R.color.bg_text_lg))
                    avatarImage.setBackgroundColor(requireContext().getColor(R.color.bg_text_lg))
                    titleText.text = getString(R.string.lg_title)
                    subtitleText.text = getString(R.string.tv_dummy_value_6)
                    durationText.text = getString(R.string.tv_dummy_value_2)
                }
            }

            TypeDevices.FIRE -> {
                binding.apply {
                    sizeText.text = getString(R.string.size_card_fire)
                    sizeText.setTextColor(requireContext().getColor(R.color.bg_text_fire))
                    thumbnailImage.setBackgroundColor(requireContext().getColor(R.color.bg_text_fire))
                    posterImage.setBackgroundColor(requireContext().getColor(R.color.bg_text_fire))
                    avatarImage.setBackgroundColor(requireContext().getColor(R.color.bg_text_fire))
                    titleText.text = getString(R.string.fire_title)
                    subtitleText.text = getString(R.string.tv_dummy_value_1)
                    durationText.text = getString(R.string.tv_dummy_value_4)
                }
            }

            else -> {}
        }
    }

    override fun initObservers() {}

    override fun initAdapters() {}

    /**
     * Wires every click on the sheet. The two icons get UsefulTipClickListener with indices 0 and
     * 1. Each link row gets UsefulTipLinkClickListener with its own link and an index of 0, 1 or
     * 2.
     */
    override fun initBackPress() {
        binding.apply {
            iconImage.setOnClickListener(UsefulTipClickListener(this@BottomSheetUsefulTip, 0))
            badgeImage.setOnClickListener(UsefulTipClickListener(this@BottomSheetUsefulTip, 1))

            // A row whose link is null gets no listener, which matches initViews hiding it. The
            // indices follow the row order: dateText 0, countText 1, statusText 2.
            currentTips.linkPower?.let {
                dateText.setOnClickListener(
                    UsefulTipLinkClickListener(
                        this@BottomSheetUsefulTip,
                        it,
                        0
                    )
                )
            }
            currentTips.linkTouchPad?.let {
                countText.setOnClickListener(
                    UsefulTipLinkClickListener(
                        this@BottomSheetUsefulTip,
                        it,
                        1
                    )
                )
            }
            // Every branch except Roku passes linkVoiceKeyboard = null, so for those devices
            // statusText never gets a listener.
            currentTips.linkVoiceKeyboard?.let {
                statusText.setOnClickListener(
                    UsefulTipLinkClickListener(
                        this@BottomSheetUsefulTip,
                        it,
                        2
                    )
                )
            }
        }
    }
}
