/*
 * Shows the tutorial's closing screen after a connection attempt. It records a "show_connected"
 * analytics event, then shows the stored device's name or an empty state if none is saved.
 * Continue clears the activity stack and opens MainNewActivity.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import analytics.AnalyticsHelper
import prefs.AppPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.view.activity.MainNewActivity
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import databinding.FragmentSuccessBinding
import java.util.Locale

class FragmentSuccess : BaseFragment<FragmentSuccessBinding>(
    createBinding = FragmentSuccessBinding::inflate
) {

    override fun initData() {

    }

    override fun onPrepare() {
    }

    override fun observeLiveData() {
    }

    override fun setupView() {
        val bundle = Bundle()
        val firebaseAnalytics = AnalyticsHelper.firebaseAnalytics
        // The analytics instance may be null. In that case the event only reaches Logcat.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a(bundle, "show_connected".lowercase(Locale.ROOT))
        }
        Log.d("LogEventUtils", "show_connected".lowercase(Locale.ROOT))

        val textView : TextView = binding().textView172
        setupTopView(textView)

        // Show the connected device's name, or the empty state when none is stored.
        if ((AppPreferences.get("device") as Device?) != null) {
            binding().viewNoDevice.visibility = View.GONE
            binding().tvDeviceName.visibility = View.VISIBLE
            binding().tvDeviceLabel.visibility = View.VISIBLE
            val device = AppPreferences.get("device") as Device?
            binding().tvDeviceName.text = device?.name
        } else {
            binding().viewNoDevice.visibility = View.VISIBLE
            binding().tvDeviceName.visibility = View.GONE
            binding().tvDeviceLabel.visibility = View.GONE
        }

    }

    override fun setListeners() {


        binding().btnContinue.setOnClickListener {
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity. Because of that, back from the main screen does not return into the
            // tutorial.
            requireActivity().finishAffinity()
            openActivity(MainNewActivity::class.java, true)
        }

    }
}
