package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import app.analytics.AnalyticsLogger

import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment

import k1.v_2

import com.zalvevel.remotecontrol.tv.databinding.Fragment3Binding

import r1.A_2
import r1.l_2

class Fragment3 : BaseFragment<Fragment3Binding>(Fragment3Binding::inflate) {



    override fun onViewReady() {
    }

    override fun onPageShown() {
        AnalyticsLogger.logShowTutorial(3)
        // Runs on every show rather than in onViewReady, so the text view is set up again each
        // time.
        setupTextView(requireBinding().textView172)
    }

    override fun onPageHidden() {
    }

    override fun onPageDetached() {
    }

    override fun onCleanup() {
    }

    var player: A_2? = null

    override fun onResume() {
        super.onResume()
        // Release a player left over from an earlier resume before creating a new one
        player?.let {
            it.R0(false)
            it.M0()
        }
        // Set up looping playback of the bundled raw resource
        val rawUri = "android.resource://${requireActivity().packageName}/2131951649"
        val realPlayer = l_2(requireActivity()).a()
        requireBinding().playerView.player = realPlayer
        realPlayer.g0(v_2.b(rawUri))
        realPlayer.L0()
        realPlayer.S0(1)
        realPlayer.R0(true)
        // Kept so onPause, the next onResume or onDestroy can release it.
        player = realPlayer
    }

    override fun onPause() {
        super.onPause()
        player?.let {
            it.R0(false)
            it.M0()
        }
        player = null
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.let {
            it.R0(false)
            it.M0()
        }
        // Cleared so a stale instance is not released twice.
        player = null
    }
}
