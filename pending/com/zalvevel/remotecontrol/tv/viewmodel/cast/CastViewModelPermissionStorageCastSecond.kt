package com.zalvevel.remotecontrol.tv.viewmodel.cast

import androidx.fragment.app.H_2
import com.zalvevel.remotecontrol.tv.utils.CommonUtils

internal suspend fun CastViewModel.permissionStorageCastSecond(
    fragment: H_2,
    castType: TypeCast,
) {
    // Same as permissionStorageCast; chosen when isSecond is true.
    CommonUtils.startCastActivityByType(fragment, castType)
}
