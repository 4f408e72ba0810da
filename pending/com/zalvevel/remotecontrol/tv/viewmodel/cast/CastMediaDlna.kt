package com.zalvevel.remotecontrol.tv.viewmodel.cast

import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.model.device.Device

/**
 *
 *  Tên phương thức: castMediaDLNA
 *  Object: CastViewModel
 *  Kiểu trả về dữ liệu: Unit (suspend)
 *  Các tham số của phương thức:
 * >  iapType: TypeShowIAP
 * >  device: Device
 * >  mediaUrl: String
 * >  castType: TypeCast
 * >  mediaTitle: String
 * >  autoPlay: Boolean?
 * >  isReplay: Boolean
 *  ví dụ: Dùng để phát video / ảnh từ tv dịnh dạng DLNA
 */
suspend fun CastViewModel.castMediaDLNA(
    iapType: TypeShowIAP,
    device: Device,
    mediaUrl: String,
    castType: TypeCast,
    mediaTitle: String?,
    autoPlay: Boolean?,
    isReplay: Boolean
) {
    // When the feature check fails, nothing is cast and nothing is reported back.
    if (canUseFeature(iapType)) {
        startCastDlna(device, mediaUrl, castType, mediaTitle, autoPlay, isReplay)
    }
}
