/*
 * Shows the device guide screen with a native ad, logs a guide event, and wires the back and
 * search controls. The fromSearch value in navArgs decides whether going back finishes the
 * activity or pops the navigation stack. The search button hands off to FragmentClickListener with
 * type 0, which casts its fragment to this class.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.ir

import app.analytics.UriPaths
import android.os.Bundle
import android.util.Log
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import app.databinding.NativeAdBinding4
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import irsetup.FlagState
import prefs.AppPreferences

class InstructionFragment : BaseFragment<NativeAdBinding4>(NativeAdBinding4::inflate) {
    val navArgs: FlagState by navArgs()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the native ad is requested again each time the screen returns
        // to the foreground.
        val id: String = AppPreferences.get("", "id_ads_guide")
        InterstitialAdManager.Companion.loadNativeWithDefaults(binding.templateView, id, 4)
    }

    override fun initData() {

    }

    override fun initViews() {
        val bundle = Bundle().apply {
            putBoolean("SHOW_GUIDE", true)
        }
        Log.d("LogEventUtils", "guide_device $bundle")
        UriPaths.firebaseAnalytics?.a(bundle, "GUIDE_DEVICE")
    }

    override fun initListeners() {
        addNavBarMarginToList(listOf(binding.viewBottom))
        addStatusBarMargin(binding.ivBack)
        // isSelected is set in a posted runnable so it takes effect after the view is attached and
        // laid out.
        binding.titleTv.post {
            binding.titleTv.isSelected = true
        }
    }

    override fun initObservers() {

    }

    override fun initAdapters() {
        binding.ivBack.setOnClickListener {
            // When the screen was opened from search, clears the show_search preference and
            // finishes the host activity; otherwise it pops one destination.
            if (navArgs.fromSearch) {
                AppPreferences.put(false, "show_search")
                requireActivity().finish()
            } else findNavController().navigateUp()
        }

        // The system back press follows the same rule as the back icon. Because it is bound to
        // viewLifecycleOwner, the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (navArgs.fromSearch) {
                AppPreferences.put(false, "show_search")
                requireActivity().finish()
            } else findNavController().navigateUp()
        }

        binding.btnSearch.setOnClickListener(FragmentClickListener(this, 0))
    }

}
