package com.zalvevel.remotecontrol.tv.viewmodel.cast

import kotlinx.coroutines.delay

/**
 *
 *  Tên phương thức: checkIsConnected
 *  Object: CastViewModel
 *  Kiểu trả về dữ liệu: Unit (suspend)
 *  Các tham số của phương thức:
 * >  callback: () -> Unit
 *  ví dụ: Chờ 1500 ms rồi kiểm tra trạng thái kết nối
 */
suspend fun CastViewModel.checkIsConnected(callback: () -> Unit) {
    // The wait is cancellable, so cancelling the caller here skips the check.
    delay(1500)
    verifyConnection(callback)
}
