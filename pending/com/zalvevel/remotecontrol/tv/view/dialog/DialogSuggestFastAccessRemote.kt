/*
 * Bottom sheet built on BaseBottomSheetDialog that shows the img_suggest_fast_access_remote image
 * with Glide. initViews reads the is_from_setting argument: when it is true, the checkbox,
 * subtitle and rootView are hidden; otherwise the checkbox mirrors the stored
 * is_suggest_access_remote preference. Taps on rootView, titleText and iconImage all go to
 * RemoteSuggestClickListener instances, told apart by index.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import app.analytics.AnalyticsLogger
import android.view.View
import com.bumptech.glide.Glide
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.databinding.DialogSuggestTurnOnFastAccessRemoteBinding
import com.zalvevel.remotecontrol.tv.utils.SettingsEvent
import app.ui.dialog.RemoteSuggestClickListener
import prefs.AppPreferences

class DialogSuggestFastAccessRemote :
    BaseBottomSheetDialog<DialogSuggestTurnOnFastAccessRemoteBinding>(DialogSuggestTurnOnFastAccessRemoteBinding::inflate) {

    var isFromSetting = false

    override fun initBackPress() {
        // This hook only logs the SHOW_QUICK_REMOTE settings event and registers no back handling.
        AnalyticsLogger.logSettingsEvent(SettingsEvent.SHOW_QUICK_REMOTE)
    }

    override fun initObservers() {

    }

    override fun initViews() {
        Glide.with(binding.thumbnailImage).load(R.drawable.img_suggest_fast_access_remote).into(binding.thumbnailImage)
        // requireArguments throws if the dialog was shown without arguments, and a missing key
        // reads as false.
        isFromSetting = requireArguments().getBoolean("is_from_setting", false)
        if (isFromSetting) {
            binding.apply {
                selectCheckBox.visibility = View.GONE
                subtitleText.visibility = View.GONE
                rootView.visibility = View.GONE
            }
        } else {
            // The preference defaults to false, so the box starts unchecked until a value has been
            // stored.
            binding.selectCheckBox.isChecked =
                AppPreferences.get(false, "is_suggest_access_remote")
        }
    }

    override fun initAdapters() {

    }

    override fun initListeners() {
        // The indexes 0, 1 and 2 tell the shared listener class which view was tapped.
        binding.rootView.setOnClickListener(RemoteSuggestClickListener(this, 0))
        binding.titleText.setOnClickListener(RemoteSuggestClickListener(this, 1))
        binding.iconImage.setOnClickListener(RemoteSuggestClickListener(this, 2))
    }
}
