/*
 * Maps the clicked row's index in the language dialog to an action: 0 dismisses the dialog and 1
 * through 12 each save a fixed LANG value through saveLanguage. Every other index, including
 * negatives and values above 12, saves LANG.IT, so a new row needs its own branch before that
 * fallback.
 */
package app.ui.dialog

import android.view.View
import com.zalvevel.remotecontrol.tv.utils.LANG
import com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog

class LanguageClickListener(
    val languageDialog: ModeDialog,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> languageDialog.dismiss()
            1 -> languageDialog.saveLanguage(LANG.TR)
            2 -> languageDialog.saveLanguage(LANG.JP)
            3 -> languageDialog.saveLanguage(LANG.KO)
            4 -> languageDialog.saveLanguage(LANG.AR)
            5 -> languageDialog.saveLanguage(LANG.DE)
            6 -> languageDialog.saveLanguage(LANG.NL)
            7 -> languageDialog.saveLanguage(LANG.RO)
            8 -> languageDialog.saveLanguage(LANG.FR)
            9 -> languageDialog.saveLanguage(LANG.EN)
            10 -> languageDialog.saveLanguage(LANG.ES)
            11 -> languageDialog.saveLanguage(LANG.PT)
            12-> languageDialog.saveLanguage(LANG.IN)
            else -> languageDialog.saveLanguage(LANG.IT)
        }
    }
}
