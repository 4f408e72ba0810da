/*
 * Routes a click in the cast video preview screen to one of three suspending fragment handlers,
 * chosen by the integer given at construction. Each handler runs in a coroutine on the fragment's
 * lifecycle scope, so it is cancelled with that lifecycle. The previous and next handlers also
 * receive the stored device's type, read again on every click.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia

import android.view.View
import androidx.lifecycle.lifecycleScope
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.model.device.Device
import kotlinx.coroutines.launch

/**
 * Handles the single-click actions in [CastVideoPreviewFragment].
 *
 * @param clickType which action to run: 0, 1, or any other value.
 */
class CastVideoPreviewClickListener(
    private val fragment: CastVideoPreviewFragment,
    private val clickType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val f = fragment
        when (clickType) {
            0 -> {
                f.lifecycleScope.launch { f.backCastVideoPreviewListener(this) }
            }
            1 -> {
                // The type is null when no device is stored, and the handler is called with that
                // null.
                val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
                f.lifecycleScope.launch { f.prevCastVideoPreviewListener(this, typeDevices) }
            }
            else -> {
                val typeDevices = (AppPreferences.get("device") as Device?)?.typeDevices
                f.lifecycleScope.launch { f.nextCastVideoPreviewListener(this, typeDevices) }
            }
        }
    }
}
