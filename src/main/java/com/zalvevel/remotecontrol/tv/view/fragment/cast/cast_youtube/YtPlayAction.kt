/*
 * Starts a cast of the fragment's current video and opens the player screen. After
 * resetPlayerState, Android TV and Sony devices get the page url through requestLink. Every other
 * type, null included, has the video extracted by id, title and autoplay flag. The player receives
 * the title, the url and a thumbnail url built from videoId.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_youtube

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices

class YtPlayAction(private val fragment: WebSearchYtFragment, private val devices: TypeDevices?) : () -> Unit {
    override fun invoke() {
        fragment.resetPlayerState()
        if (devices == TypeDevices.ANDROID_TV || devices == TypeDevices.SONY)
            fragment.getYoutubeViewModel()
                .requestLink(fragment.url)
        else
            fragment.getYoutubeViewModel().extractDownloadElementFromUrl(
                fragment.videoId,
                fragment.title,
                fragment.isAutoplay,
            )
        val navController = fragment.findNavController()
        val bundle = Bundle()
        bundle.putString("title", fragment.title)
        bundle.putString("img", "https://i.ytimg.com/vi/${fragment.videoId}/hqdefault.jpg")
        bundle.putString("url", fragment.url)
        navController.navigate(R.id.action_webSearchYoutubeFragment_to_playerFragment, bundle, null, null)
    }
}
