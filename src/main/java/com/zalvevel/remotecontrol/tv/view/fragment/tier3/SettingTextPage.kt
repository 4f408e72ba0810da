package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.zalvevel.remotecontrol.tv.R

/**
 * A settings screen that shows a title and a text, over the whole page (the Home settings page's
 * blocked devices, open-source licences and cast connection rows); Back closes it.
 */
class SettingTextPage : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.setting_text_page, container, false).apply {
            findViewById<TextView>(R.id.settingPageTitle).setText(requireArguments().getInt(TITLE))
            findViewById<TextView>(R.id.settingPageBody).setText(requireArguments().getInt(BODY))
            findViewById<View>(R.id.settingPageBack).setOnClickListener { dismiss() }
        }

    companion object {
        private const val TITLE = "title"
        private const val BODY = "body"

        fun newInstance(title: Int, body: Int) = SettingTextPage().apply {
            arguments = bundleOf(TITLE to title, BODY to body)
        }
    }
}
