/*
 * Mirrors edits in a keyboard text field onto a TV by comparing each new text with a copy taken
 * just before the change. beforeTextChanged stores that copy in lastText and onTextChanged diffs
 * against it, so the two must run as a pair for every edit; afterTextChanged does nothing. Kind 0
 * sends single typed characters or one backspace through DialogInstallRoku's viewModel. Kind 1
 * queues SendTextCommand and backspace commands on DialogKeyBoardRoku's commandQueue. Other kinds
 * send text and backspace keys straight through DialogKeyboardFire2's fireViewModel.
 */
package app.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import app.command.SendTextCommand
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeFire
import com.zalvevel.remotecontrol.tv.view.dialog.BaseDialogFragment
import com.zalvevel.remotecontrol.tv.view.dialog.DialogInstallRoku
import com.zalvevel.remotecontrol.tv.view.dialog.DialogKeyBoardRoku
import com.zalvevel.remotecontrol.tv.view.dialog.DialogKeyboardFire2
import java.text.Normalizer

/**
 * Forwards keyboard edits to the TV: [kind] 0 serves [DialogInstallRoku], 1 serves
 * [DialogKeyBoardRoku] and any other value serves [DialogKeyboardFire2].
 */
class KeyboardTextWatcher(
    private val fragment: BaseDialogFragment,
    private val kind: Int,
) : TextWatcher {
    /**
     * Text as it was before the current edit. Kinds other than 0 store it already normalized, so
     * it compares like for like with the normalized new text.
     */
    private var lastText = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {
                this.lastText = s.toString()
                Log.e(KeyboardTextWatcher::class.java.simpleName, "beforeTextChanged: $s")
            }
            1 -> {
                // NFD splits accented letters into a base letter plus combining marks, and
                // dropping non-ASCII removes the marks, so é becomes e; characters with no ASCII
                // base vanish entirely.
                lastText = Normalizer.normalize(s, Normalizer.Form.NFD).replace("[^\\p{ASCII}]".toRegex(), "")
            }
            else -> {
                lastText = Normalizer.normalize(s, Normalizer.Form.NFD).replace("[^\\p{ASCII}]".toRegex(), "")
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                // Removes every occurrence of the old text, which leaves only the inserted part
                // when text is appended: old ab, new abc gives c.
                val str = s.toString().replace(this.lastText, "")
                val length = s.length
                // Each branch casts fragment to the dialog type its kind expects, so a kind paired
                // with another fragment type throws ClassCastException.
                val fragment = fragment as DialogInstallRoku
                // Any shrink sends a single Backspace, however many characters were removed.
                if (length < this.lastText.length) {
                    Log.e(KeyboardTextWatcher::class.java.simpleName, "onTextChanged: delete")
                    fragment.viewModel.value.sendCommandHttp("Backspace")
                    return
                } else if (str.length == 1) {
                    Log.e(KeyboardTextWatcher::class.java.simpleName, "onTextChanged: lit $str")
                    fragment.viewModel.value.sendLitText(str)
                    return
                } else {
                    // Results longer than one character, such as a paste, are not forwarded.
                    return
                }
            }
            1 -> {
                val normalize = Normalizer.normalize(s, Normalizer.Form.NFD)
                val replace = normalize.replace(Regex("[^\\p{ASCII}]"), "")
                val fragment = fragment as DialogKeyBoardRoku
                // Same length or longer: find where the texts diverge and retype from that point.
                if (replace.length >= lastText.length) {
                    var i = 0
                    var length = 0
                    val length2 = replace.length
                    var length3 = 0
                    // Find the first changed character: i old characters to erase, length3 new ones to type.
                    while (length < length2) {
                        // Positions past the end of lastText count as matches. Pure appends
                        // therefore never break out, and i and length3 both stay 0.
                        if (lastText.length - 1 < length || replace[length] == lastText[length]) {
                            length++
                        } else {
                            // Example: old abc and new axcd diverge at index 1, so length3 = 4 - 1
                            // = 3 and i = 3 - 1 = 2. Two backspaces leave a, then x, c and d are
                            // typed.
                            length3 = replace.length - length
                            i = lastText.length - length
                            break
                        }
                    }
                    // No divergence means text was only appended. Removing lastText leaves the new
                    // tail, and each character is queued as its own command starting from i, which
                    // is 0 here.
                    if (length3 <= 0) {
                        val replace2 = replace.replace(lastText, "")
                        val length4 = replace2.length
                        while (i < length4) {
                            val str = replace2[i].toString()
                            fragment.commandQueue.add(SendTextCommand(fragment.rokuViewModel.value, str))
                            i++
                        }
                        return
                    }
                    var erased = 0
                    while (erased < i) {
                        // Backspaces are queued before the letters so the TV erases the old tail
                        // before the new one is typed.
                        fragment.commandQueue.add(fragment.backspaceCommand.value)
                        erased++
                    }
                    while (length3 > 0) {
                        // replace.length - length3 starts at the divergence index and steps
                        // forward to the end as length3 counts down.
                        val str2 = replace[replace.length - length3].toString()
                        fragment.commandQueue.add(SendTextCommand(fragment.rokuViewModel.value, str2))
                        length3--
                    }
                    return
                } else {
                    // Shrink: queue one backspace per lost character (abcd to ab queues 2),
                    // without checking which characters were removed.
                    val length5 = lastText.length - replace.length
                    var i2 = 0
                    while (i2 < length5) {
                        fragment.commandQueue.add(fragment.backspaceCommand.value)
                        i2++
                    }
                    return
                }
            }
            else -> {
                // Same diff as kind 1, but each key goes straight to fireViewModel instead of
                // through a queue.
                val normalize = Normalizer.normalize(s, Normalizer.Form.NFD)
                val replace = normalize.replace(Regex("[^\\p{ASCII}]"), "")
                val fragment = fragment as DialogKeyboardFire2
                if (replace.length >= lastText.length) {
                    var i = 0
                    var length = 0
                    val length2 = replace.length
                    var length3 = 0
                    // Find the first changed character: i old characters to erase, length3 new ones to type.
                    while (length < length2) {
                        if (lastText.length - 1 < length || replace[length] == lastText[length]) {
                            length++
                        } else {
                            length3 = replace.length - length
                            i = lastText.length - length
                            break
                        }
                    }
                    if (length3 <= 0) {
                        val replace2 = replace.replace(lastText, "")
                        val length4 = replace2.length
                        while (i < length4) {
                            val str = replace2[i].toString()
                            fragment.fireViewModel.value.sendText(str)
                            i++
                        }
                        return
                    }
                    var erased = 0
                    while (erased < i) {
                        fragment.fireViewModel.value.sendControl(KeyCodeFire.backspace)
                        erased++
                    }
                    while (length3 > 0) {
                        val str2 = replace[replace.length - length3].toString()
                        fragment.fireViewModel.value.sendText(str2)
                        length3--
                    }
                    return
                } else {
                    val length5 = lastText.length - replace.length
                    var i2 = 0
                    while (i2 < length5) {
                        fragment.fireViewModel.value.sendControl(KeyCodeFire.backspace, longPress = false)
                        i2++
                    }
                    return
                }
            }
        }
    }

    /**
     * The copy in lastText is renewed by the next beforeTextChanged, so nothing is needed here.
     */
    override fun afterTextChanged(s: Editable) {
    }
}
