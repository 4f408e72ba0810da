package com.zalvevel.remotecontrol.tv.viewmodel.cast

import androidx.fragment.app.FragmentActivity
import com.zalvevel.remotecontrol.tv.utils.CommonUtils

/**
 * Like permissionStorageCast, it starts the cast activity for castType directly, ignoring device
 * state.
 */
internal suspend fun CastViewModel.permissionStorageCastSecond(
    fragment: FragmentActivity,
    castType: TypeCast,
) {
    CommonUtils.startCastActivityByType(fragment, castType)
}
