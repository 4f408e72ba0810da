/*
 * Handles the keyboard action key on search fields. The constructor index names which fragment
 * type is expected: 0 for SearchImageFragment, 1 for StoreTypeFragment, 2 to 8 for
 * ChannelAndroidFragment, AppFireFragment, AppLgFragment, AppRokuFragment, AppSamSungFragment,
 * AppSonyFragment and AppVidaaFragment, and any other value for AppVizioFragment. Index 0 starts a
 * search on IME_ACTION_SEARCH. Every other index reacts to IME_ACTION_DONE or a hardware Enter
 * press by hiding the keyboard and dropping focus from edSearch. The returned Boolean tells the
 * text view whether the action was consumed.
 */
package ui.cast.image

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_image_search.SearchImageFragment
import com.zalvevel.remotecontrol.tv.view.fragment.channel.StoreTypeFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.ChannelAndroidFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv.AppFireFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.AppLgFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.roku.AppRokuFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.AppSamSungFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.sony.AppSonyFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.AppVidaaFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.AppVizioFragment

// The index selects which fragment's search field this listener serves.
class SearchEditorActionListener(private val fragment: BaseFragment<*>, private val index: Int) : TextView.OnEditorActionListener {
    /**
     * Each branch first casts fragment to its expected type. A mismatched index and fragment
     * therefore throws ClassCastException on the first editor action, not at construction.
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (index) {
            0 -> {
                val searchFragment = fragment as SearchImageFragment
                // Only the search action runs initClickSearch, and event is ignored. The branch
                // returns true for every action id, so the editor's default handling never runs
                // for this field.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchFragment.initClickSearch()
                }
                return true
            }
            1 -> {
                val storeFragment = fragment as StoreTypeFragment
                // event may be null for soft-keyboard actions, so it is checked before keyCode.
                // The ACTION_DOWN test keeps the key-up of the same Enter press from matching
                // again.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                    storeFragment.toggleKeyboard(storeFragment.binding.edSearch, false)
                    // Turning focusability off makes a focused edSearch lose focus, and the next
                    // two lines turn it back on so the field can be tapped and focused again.
                    // Swapping the two pairs would leave the field unfocusable.
                    storeFragment.binding.edSearch.isFocusableInTouchMode = false
                    storeFragment.binding.edSearch.isFocusable = false
                    storeFragment.binding.edSearch.isFocusableInTouchMode = true
                    storeFragment.binding.edSearch.isFocusable = true
                    // This returns true only when the action matched; any other action falls out
                    // of the when to the final return false.
                    return true
                }
            }
            2 -> {
                // From here to the end, every branch repeats index 1's steps on its own fragment
                // type, so a change to that behaviour has to be made in each branch.
                val channelFragment = fragment as ChannelAndroidFragment
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                    channelFragment.toggleKeyboard(channelFragment.binding.edSearch, false)
                    channelFragment.binding.edSearch.isFocusableInTouchMode = false
                    channelFragment.binding.edSearch.isFocusable = false
                    channelFragment.binding.edSearch.isFocusableInTouchMode = true
                    channelFragment.binding.edSearch.isFocusable = true
                    return true
                }
            }
            3 -> {
                val fireFragment = fragment as AppFireFragment
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                    fireFragment.toggleKeyboard(fireFragment.binding.edSearch, false)
                    fireFragment.binding.edSearch.isFocusableInTouchMode = false
                    fireFragment.binding.edSearch.isFocusable = false
                    fireFragment.binding.edSearch.isFocusableInTouchMode = true
                    fireFragment.binding.edSearch.isFocusable = true
                    return true
                }
            }
            4 -> {
                // Each cast is a plain as, not as?, so there is no fallback when the types
                // disagree.
                val lgFragment = fragment as AppLgFragment
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                    lgFragment.toggleKeyboard(lgFragment.binding.edSearch, false)
                    lgFragment.binding.edSearch.isFocusableInTouchMode = false
                    lgFragment.binding.edSearch.isFocusable = false
                    lgFragment.binding.edSearch.isFocusableInTouchMode = true
                    lgFragment.binding.edSearch.isFocusable = true
                    return true
                }
            }
            5 -> {
                val rokuFragment = fragment as AppRokuFragment
                // A Done action from the IME and an Enter key-down both pass; an Enter key-up or
                // any other action id returns false.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                    rokuFragment.toggleKeyboard(rokuFragment.binding.edSearch, false)
                    rokuFragment.binding.edSearch.isFocusableInTouchMode = false
                    rokuFragment.binding.edSearch.isFocusable = false
                    rokuFragment.binding.edSearch.isFocusableInTouchMode = true
                    rokuFragment.binding.edSearch.isFocusable = true
                    return true
                }
            }
            6 -> {
                val samsungFragment = fragment as AppSamSungFragment
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                    samsungFragment.toggleKeyboard(samsungFragment.binding.edSearch, false)
                    samsungFragment.binding.edSearch.isFocusableInTouchMode = false
                    samsungFragment.binding.edSearch.isFocusable = false
                    samsungFragment.binding.edSearch.isFocusableInTouchMode = true
                    samsungFragment.binding.edSearch.isFocusable = true
                    return true
                }
            }
            7 -> {
                val sonyFragment = fragment as AppSonyFragment
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                    sonyFragment.toggleKeyboard(sonyFragment.binding.edSearch, false)
                    sonyFragment.binding.edSearch.isFocusableInTouchMode = false
                    sonyFragment.binding.edSearch.isFocusable = false
                    sonyFragment.binding.edSearch.isFocusableInTouchMode = true
                    sonyFragment.binding.edSearch.isFocusable = true
                    return true
                }
            }
            8 -> {
                // Only keyboard and focus state change here; the text in edSearch is left as
                // typed.
                val vidaaFragment = fragment as AppVidaaFragment
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                    vidaaFragment.toggleKeyboard(vidaaFragment.binding.edSearch, false)
                    vidaaFragment.binding.edSearch.isFocusableInTouchMode = false
                    vidaaFragment.binding.edSearch.isFocusable = false
                    vidaaFragment.binding.edSearch.isFocusableInTouchMode = true
                    vidaaFragment.binding.edSearch.isFocusable = true
                    return true
                }
            }
            else -> {
                // The else branch catches every index not listed above, including negatives and
                // values of 9 or more, so any such value must come with an AppVizioFragment.
                val vizioFragment = fragment as AppVizioFragment
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                    vizioFragment.toggleKeyboard(vizioFragment.binding.edSearch, false)
                    vizioFragment.binding.edSearch.isFocusableInTouchMode = false
                    vizioFragment.binding.edSearch.isFocusable = false
                    vizioFragment.binding.edSearch.isFocusableInTouchMode = true
                    vizioFragment.binding.edSearch.isFocusable = true
                    return true
                }
            }
        }
        // False lets the TextView carry on with its default handling for the action, for example a
        // Next action or an Enter key-up.
        return false
    }

}
