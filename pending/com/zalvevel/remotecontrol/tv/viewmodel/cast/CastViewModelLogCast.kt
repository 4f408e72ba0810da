/*
 * Maps a cast request to one analytics CastEvent and logs it with the autoPlay flag and the
 * current device. An explicit TypeCast wins, and the player's runtime type decides only when it is
 * null. For video, the nullable shouldUseWrapper picks the event: null gives CAST_VIDEO, true
 * gives CAST_YOUTUBE and false gives CAST_IPTV.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import analytics.Analytics
import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.utils.CastEvent
import media.AudioPlayer
import media.PhotoPlayer
import media.VideoPlayer
import player.PlayerType

/**
 * Logs the cast event for the given cast type, or for the player type when no cast type is set.
 */
internal suspend fun CastViewModel.logCast(
    castType: TypeCast?,
    playerType: PlayerType,
    autoPlay: Boolean,
    shouldUseWrapper: Boolean?,
) {
    val analyticsLogger: AnalyticsLogger = Analytics.logger
    // Wraps the logger so that every branch attaches autoPlay and the device fetched at the moment
    // of logging.
    val logWithDevice: suspend (CastEvent) -> Unit =
        { event -> analyticsLogger.logCastEvent(event, autoPlay, getDevice()) }
    if (castType == null) {
        when (playerType) {
            is PhotoPlayer -> {
                logWithDevice(CastEvent.CAST_PHOTO)
            }

            is AudioPlayer -> {
                logWithDevice(CastEvent.CAST_AUDIO)
            }

            is VideoPlayer -> {
                when (shouldUseWrapper) {
                    null -> {
                        logWithDevice(CastEvent.CAST_VIDEO)
                    }

                    true -> {
                        logWithDevice(CastEvent.CAST_YOUTUBE)
                    }

                    else -> {
                        logWithDevice(CastEvent.CAST_IPTV)
                    }
                }
            }

            else -> {}
        }
        // Player types that match no branch reach here without logging anything.
        return
    }
    // Any TypeCast other than these four logs nothing.
    when (castType) {
        TypeCast.IMAGE -> {
            logWithDevice(CastEvent.CAST_PHOTO)
        }

        TypeCast.VIDEO -> {
            when (shouldUseWrapper) {
                null -> {
                    logWithDevice(CastEvent.CAST_VIDEO)
                }

                true -> {
                    logWithDevice(CastEvent.CAST_YOUTUBE)
                }

                else -> {
                    logWithDevice(CastEvent.CAST_IPTV)
                }
            }
        }

        TypeCast.AUDIO -> {
            logWithDevice(CastEvent.CAST_AUDIO)
        }

        // IPTV always logs CAST_IPTV, whatever shouldUseWrapper holds.
        TypeCast.IPTV -> {
            logWithDevice(CastEvent.CAST_IPTV)
        }

        else -> {}
    }
}
