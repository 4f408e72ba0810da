/*
 * Handles the keyboard dialog's editor action by hiding the soft keyboard and launching the
 * owner's submitInput in its lifecycle scope.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class KeyboardEditorActionListener(private val owner: DialogKeyBoardAndroid) : TextView.OnEditorActionListener {
    override fun onEditorAction(sender: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val imm = owner.requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(owner.binding.searchEdit.windowToken, 0)
        owner.lifecycleScope.launch { owner.submitInput() }
        // Submission happens for every action id; only DONE is reported as handled, so for other
        // ids the TextView still applies its default behavior.
        return actionId == EditorInfo.IME_ACTION_DONE
    }
}
