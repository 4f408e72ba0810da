/*
 * Shows a bottom sheet that loops a video bundled in the app and closes from either of its two
 * buttons. The ExoPlayer is built again on every onResume and released in onDestroy, and
 * onCancelAction lets the caller react when the sheet is cancelled.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import android.content.DialogInterface

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.zalvevel.remotecontrol.tv.view.dialog.BaseBottomSheetDialog

import databinding.BottomSheetTtNewBinding

class BottomSheetTTNew : BaseBottomSheetDialog<BottomSheetTtNewBinding>(
    BottomSheetTtNewBinding::inflate
) {

    var player: ExoPlayer? = null

    /**
     * Run only from onCancel, when the dialog is cancelled; the button dismissals below do not
     * invoke it.
     */
    var onCancelAction: (() -> Unit)? = null

    override fun initData() {

    }

    override fun onBindData() {
    }

    override fun listenLiveData() {
    }

    override fun onCancel(dialog: DialogInterface) {
        onCancelAction?.invoke()

    }

    override fun setupClickListeners() {
        binding.btnClose.setOnClickListener {
            // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws after
            // the state has been saved.
            dismissAllowingStateLoss()
        }

        binding.btnContinue.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops playback before releasing, then clears the field so nothing uses a released
        // player.
        player?.apply {
            playWhenReady = false
            release()
        }
        player = null
    }

    override fun onResume() {
        super.onResume()
        // An android.resource URI that points into this app's own package.
        val videoUri =
            "android.resource://${requireActivity().packageName}/2131951648"

        // Releases the player from an earlier resume before building its replacement, so repeated
        // resumes keep just one live player.
        this.player?.release()
        val player = ExoPlayer.Builder(requireActivity()).build().apply {
            binding.playerView.player = this
            setMediaItem(MediaItem.fromUri(videoUri))
            prepare()
            // REPEAT_MODE_ONE loops the single media item without end.
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
        }

        this.player = player
    }

}
