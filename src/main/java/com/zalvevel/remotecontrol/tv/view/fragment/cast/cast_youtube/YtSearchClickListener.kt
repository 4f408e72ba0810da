/*
 * Handles taps on the YouTube search screen by branching on the locale_tier1 and is_purchase
 * preferences and the device from AnalyticsLogger. Action 0 either finishes the activity or goes
 * through showAdsThen. Any other action routes through showAdsThen, opens payment, or casts the
 * current video and opens the player screen. The fragment's url, videoId, title and isAutoplay are
 * read at click time.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_youtube

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import androidx.navigation.fragment.NavHostFragment
import prefs.AppPreferences

class YtSearchClickListener(
    private val fragment: WebSearchYtFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // action selects which of the fragment's click handlers runs
        when (action) {
            0 -> {
                // When locale_tier1 is true the activity closes with no ad step.
                if (AppPreferences.get(false, "locale_tier1") as Boolean) {
                    fragment.requireActivity().finish()
                } else {
                    fragment.showAdsThen(fragment.listenerLocaleTier1())
                }
            }

            else -> {
                val device = AnalyticsLogger.getDevice()
                // typeIcon is null when no device is returned, and the type checks below then
                // treat it like any device other than Android TV or Sony.
                val typeIcon = device?.typeDevices
                if (!(AppPreferences.get(false, "locale_tier1") as Boolean) ) {
                    val devices = AnalyticsLogger.getDevice()
                    // A second device lookup decides the listener: null selects listenerNoDevice,
                    // otherwise listener2 gets the type.
                    if (devices == null) {
                        fragment.showAdsThen(fragment.listenerNoDevice())
                    } else {
                        fragment.showAdsThen(fragment.listener2(typeIcon))
                    }
                } else {
                    val isPurchase = AppPreferences.get(false, "is_purchase") as Boolean

                    if (isPurchase) {
                        // Player state is reset before the new cast command is sent.
                        fragment.resetPlayerState()
                        // Android TV and Sony get the page url; every other type, null included,
                        // gets videoId, title and the autoplay flag.
                        if (typeIcon == TypeDevices.ANDROID_TV || typeIcon == TypeDevices.SONY) {
                            fragment.getYoutubeViewModel().castUrl(fragment.url)
                        } else {
                            fragment.getYoutubeViewModel().castVideo(fragment.videoId, fragment.title,fragment.isAutoplay)
                        }
                        NavHostFragment.findNavController(fragment)
                            .navigate(R.id.YoutubePlayerFragment,
                                Bundle().apply {
                                    putString("title", fragment.title)
                                    // The thumbnail link is built from videoId.
                                    putString("img", "https://i.ytimg.com/vi/${fragment.videoId}/hqdefault.jpg")
                                    putString("url", fragment.url)
                                },
                                null,
                                null,
                            )
                    } else {
                        val checkCastClickCount = AnalyticsLogger.checkCastClickCount()
                        // A true result opens payment tagged CAST_YOUTUBE; otherwise the free cast
                        // goes through showAdsThen.
                        if (checkCastClickCount) {
                            fragment.openPayment(ShowPaymentFrom.CAST_YOUTUBE)
                        } else {
                            fragment.showAdsThen(fragment.listenerFreeCast(typeIcon))
                        }
                    }
                }
            }
        }
    }

}
