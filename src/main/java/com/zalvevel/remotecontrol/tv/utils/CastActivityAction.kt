/*
 * Click action for casting that logs an analytics event for the cast type, starts the given
 * intent, then dismisses the loading dialog.
 */
package com.zalvevel.remotecontrol.tv.utils

import android.content.Context
import android.content.Intent
import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.view.dialog.FullAdsLoadingDialog
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast

internal class CastActivityAction(
    private val cast: TypeCast,
    private val context: Context,
    private val intent: Intent,
    private val dialogLazy: Lazy<FullAdsLoadingDialog>
) : () -> Unit {
    override fun invoke() {
        // The when is exhaustive over TypeCast, so any new TypeCast value needs a branch here.
        val castEvent = when (cast) {
            TypeCast.IMAGE -> CastEvent.CAST_PHOTO
            TypeCast.VIDEO -> CastEvent.CAST_VIDEO
            TypeCast.AUDIO -> CastEvent.CAST_AUDIO
            TypeCast.IPTV -> CastEvent.CAST_IPTV
        }
        AnalyticsLogger.logClickCast(castEvent)
        context.startActivity(intent)
        // Reading value creates the dialog first if the lazy was never read before.
        dialogLazy.value.dismiss()
    }
}
