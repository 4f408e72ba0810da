/*
 * Shows the onboarding layout with system-bar margins and binds an OnBoarding object taken from
 * the fragment arguments, if one is there; the other lifecycle hooks do nothing.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast

import android.os.Build
import app.databinding.OnBoardingBinding
import com.zalvevel.remotecontrol.tv.view.activity.on_boarding.OnBoarding
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment

class InstallRokuFragment :  BaseFragment<OnBoardingBinding>(OnBoardingBinding::inflate) {
    override fun initViews() {
    }

    override fun initListeners() {
        binding.apply {
            addNavBarMarginToList(listOf(descriptionText))
            addStatusBarMargin(logoView)
            addNavBarMargin(logoView)
        }
        val arguments = requireArguments()
        // Android 13 and later use the typed getSerializable overload; older versions use the
        // untyped one with a safe cast, so a wrong type gives null.
        val onBoarding: OnBoarding? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable("onBoarding", OnBoarding::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable("onBoarding") as? OnBoarding
        }
        // A missing or mistyped "onBoarding" argument leaves the binding variable unset.
        if (onBoarding != null) {
            binding.onBoarding = onBoarding
        }
    }

    override fun initAdapters() {
    }

    override fun initObservers() {
    }

    override fun initData2() {
    }
}
