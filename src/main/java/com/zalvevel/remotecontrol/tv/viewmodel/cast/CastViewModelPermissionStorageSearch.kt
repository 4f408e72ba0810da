/*
 * Starts casting when the current device exists and is connected; otherwise it sends the user to
 * SearchingActivity to find one.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import androidx.fragment.app.FragmentActivity
import com.zalvevel.remotecontrol.tv.utils.CommonUtils
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity

internal suspend fun CastViewModel.permissionStorageSearch(
    fragment: FragmentActivity,
    castType: TypeCast,
) {
    val device = getCurrentDevice()
    if (device != null && device.isConnect) {
        CommonUtils.startCastActivityByType(fragment, castType)
    } else {
        // No connected device: open the device search screen
        val intent =
            android.content.Intent(
                context(),
                SearchingActivity::class.java,
            )
        // The launch goes through context() rather than the fragment activity, and NEW_TASK lets a
        // non-Activity context start it.
        intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
        context().startActivity(intent)
    }
}
