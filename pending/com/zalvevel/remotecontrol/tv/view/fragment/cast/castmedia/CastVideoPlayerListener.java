/*
 * Mirrors player events into the cast video preview fragment's view model. Each change of the
 * playing flag is stored, a coroutine block bound to the fragment is launched, and the playback
 * position at that moment is captured.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia;

import androidx.databinding.ObservableField;
import androidx.lifecycle.g_2;

import playback.PlayerListener;

import exoplayer.ExoPlayerImpl;

public final class CastVideoPlayerListener implements PlayerListener {
   public final CastVideoPreviewFragment fragment;

   public CastVideoPlayerListener(CastVideoPreviewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onIsPlayingChanged(boolean isPlaying) {
      CastVideoPreviewFragment previewFragment = this.fragment;
      previewFragment.getViewModel().getIsPlaying().set(isPlaying);
      kotlinx.coroutines.a.e(g_2.g(previewFragment), null, null,
              new CastVideoPreviewFragment$initializePlayer$1$onIsPlayingChanged$1(previewFragment, null), 3);
      ObservableField positionField = previewFragment.getViewModel().getPlaybackPosition();
      ExoPlayerImpl player = previewFragment.player;
      Long position;
      // The position is read after the flag is set and the block is launched. A null player stores
      // a null position rather than leaving an earlier value in place.
      if (player != null) {
         position = player.getCurrentPosition();
      } else {
         position = null;
      }

      positionField.set(position);
   }
}
