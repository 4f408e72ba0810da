package com.zalvevel.remotecontrol.tv.viewmodel.cast

import androidx.fragment.app.H_2

/**
 *
 *  Tên phương thức: class GotoCastCallback
 *  Object: CastViewModel
 *  ví dụ: Callback của gotoCast: nếu kết quả là true thì gọi navigateToCast
 */
class GotoCastCallback(
    private val viewModel: CastViewModel,
    private val fragment: H_2,
    private val castType: TypeCast,
    private val doCastTemp: Boolean
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Any value that is not a Boolean throws here. False does nothing.
        if (p1 as Boolean) {
            viewModel.navigateToCast(fragment, castType, doCastTemp)
        }
    }
}
