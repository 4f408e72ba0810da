/*
 * Plays a bundled tutorial video on loop for the first onboarding screen and navigates to the main
 * screen when the title is tapped. A fresh ExoPlayer is built on every onResume and released on
 * onPause, onStop and onDestroy, so one exists only while the screen is resumed. The BaseFragment
 * hooks log the tutorial-shown event and set up insets, click and back handling.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import app.analytics.AnalyticsLogger
import androidx.activity.addCallback
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.zalvevel.remotecontrol.tv.R
import app.databinding.PlayerBinding
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment

class Tutorial1Fragment :
    BaseFragment<PlayerBinding>(
        PlayerBinding::inflate
    ) {
    /**
     * Holds the player only between onResume and the next release; null at all other times.
     */
    private var player: ExoPlayer? = null

    private fun releasePlayer() {
        player?.apply {
            setPlayWhenReady(false)
            release()
        }
        // Clearing the field turns the later calls from onStop and onDestroy into no-ops instead
        // of touching a released player.
        player = null
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()

        // Builds an android.resource URI from the package name and the raw resource id, so the
        // video is loaded from the app's own resources.
        val videoUrl = buildString {
            append("android.resource://")
            append(requireContext().packageName)
            append("/")
            append(R.raw.tutorial_1_transparent_new_v_1_2)
        }

        val exoPlayer = ExoPlayer.Builder(requireActivity()).build()

        binding.playerView.apply { player = exoPlayer }

        exoPlayer.apply {
            setMediaItem(MediaItem.fromUri(videoUrl))
            prepare()
            setRepeatMode(Player.REPEAT_MODE_ONE)
            setPlayWhenReady(true)
        }

        player = exoPlayer
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun initViews() {
        AnalyticsLogger.logShowTutorial(1)
    }

    override fun initListeners() {

        addNavBarMarginToList(listOf(binding.titleText))
    }

    override fun initData2() {

    }

    override fun initObservers() {

    }

    override fun initAdapters() {
        binding.apply {
            titleText.setOnClickListener {
                NavHostFragment.findNavController(this@Tutorial1Fragment).navigate(ActionOnlyNavDirections(R.id.action_go_main_from_tutorial_1))
            }
            // Back presses are consumed and ignored on this screen
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            }
        }
    }
}
