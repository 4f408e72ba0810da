/*
 * Routes clicks in the fast-access suggestion dialog by index: 0 flips the checkbox and stores the
 * new state under "is_suggest_access_remote", 1 calls g() only when "is_purchase" is true and then
 * stores "is_access_remote" as true, and any other index calls g().
 */
package app.ui.dialog

import android.view.View
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.view.dialog.DialogSuggestFastAccessRemote

class RemoteSuggestClickListener(val suggestDialog: DialogSuggestFastAccessRemote, val index:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(index) {
            0 -> {
                val checked = !suggestDialog.binding.selectCheckBox.isChecked
                suggestDialog.binding.selectCheckBox.isChecked = checked
                AppPreferences.put(checked, "is_suggest_access_remote")
            }
            1 -> {
                val isPurchase = AppPreferences.get(false, "is_purchase") as Boolean
                if(isPurchase) {
                    suggestDialog.g()
                }
                AppPreferences.put(true, "is_access_remote")
            }
            else -> {
                suggestDialog.g()
            }
        }
    }
}
