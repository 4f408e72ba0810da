package sheet

import android.app.Dialog

/**
 * One option list of a choice sheet: the options, the index already chosen and the sheet that is
 * told which option was picked.
 */
class SheetHolder(val sheet: Sheet, val items: List<Any?>, val selectedIndex: Int) {
    /** A choice sheet shown in dialog. */
    interface Sheet {
        val dialog: Dialog

        fun onItemSelected(item: Any?)
    }
}
