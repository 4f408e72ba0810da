/*
 * Every action value runs the same two steps, calling sheet.g() and then the sheet's
 * onCancelAction callback, so the action number has no effect.
 */
package app.onboarding.listeners

import android.view.View
import com.zalvevel.remotecontrol.tv.view.fragment.onboarding.BottomSheetTT

class BottomSheetTTClickListener(
    val sheet: BottomSheetTT,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0 -> {
                sheet.g()
                sheet.onCancelAction.invoke()
            }
            else -> {
			sheet.g()
                sheet.onCancelAction.invoke()
            }
        }
    }
}
