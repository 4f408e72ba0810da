/*
 * Mirrors ExoPlayer playing-state changes into the view model of the PreviewAudioFragment it was
 * constructed with. The fragment supplies both the view model and the player.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_audio;

import androidx.databinding.ObservableField;
import androidx.lifecycle.g_2;

import playback.PlayerListener;

import playerimpl.ExoPlayerImpl;

public final class AudioPlaybackListener implements PlayerListener {
    public final PreviewAudioFragment fragment;

    public AudioPlaybackListener(PreviewAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        fragment.getCastViewModel2().getIsPlaying().set(isPlaying);
        // Only a switch to playing starts the coroutine block and refreshes the stored value. A
        // pause just clears the flag.
        if (isPlaying) {
            kotlinx.coroutines.a.e(g_2.g(fragment), null, null,
                    new PreviewAudioFragment$playbackStateListener$4$onIsPlayingChanged$1(fragment, null), 3);
            ObservableField position = fragment.getCastViewModel2().getPosition();
            ExoPlayerImpl player = fragment.player;
            // Stores player.getDuration(), not a current position, in the field exposed as
            // getPosition, or null when the fragment has no player.
            position.set(player != null ? Long.valueOf(player.getDuration()) : null);
        }
    }
}
