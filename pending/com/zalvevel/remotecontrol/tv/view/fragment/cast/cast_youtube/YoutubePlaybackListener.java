/*
 * Mirrors ExoPlayer playing-state changes into the view model of the PreviewYoutubeFragment passed
 * in, reading the player from that fragment.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_youtube;

import androidx.databinding.ObservableField;
import androidx.lifecycle.g_2;

import playback.PlayerListener;

import playerimpl.ExoPlayerImpl;

public final class YoutubePlaybackListener implements PlayerListener {
    public final PreviewYoutubeFragment fragment;

    public YoutubePlaybackListener(PreviewYoutubeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        fragment.getCastViewModel3().getIsPlaying().set(isPlaying);
        // Unlike AudioPlaybackListener, this launch and the update below run on both play and
        // pause.
        kotlinx.coroutines.a.e(g_2.g(fragment), null, null,
                new PreviewYoutubeFragment$initializePlayer$1$onIsPlayingChanged$1(fragment, null), 3);
        ObservableField position = fragment.getCastViewModel3().getPosition();
        ExoPlayerImpl player = fragment.player;
        // Null when fragment.player is null; otherwise the player's duration is stored.
        position.set(player != null ? Long.valueOf(player.getDuration()) : null);
    }
}
