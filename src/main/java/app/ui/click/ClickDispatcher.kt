package app.ui.click

import android.view.View
import com.github.kunal52.remote.Remotemessage
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVidaa
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVizio
import com.zalvevel.remotecontrol.tv.view.activity.InstallAppOnRokuActivity
import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.NumberAndroidFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.TouchPadAndroidFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv.AppFireFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.AppLgFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.roku.AppRokuFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.AppSamSungFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.ControlSamsungFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.sony.NumberSonyFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.ControlVidaaFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.NumberVidaaFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.ControlVizioFragment
import prefs.AppPreferences

// Single reusable View.OnClickListener — dispatches based on (type, fragment variant).
class ClickDispatcher(
    private val fragment: Any,
    private val type: Int,
) : View.OnClickListener {

    // Wraps a plain callback, run by the fallback branch.
    constructor(action: () -> Unit) : this(action, 17)

    /**
     * Every branch casts fragment unchecked, so a type paired with the wrong object throws
     * ClassCastException. Any type outside 0 to 16, including the default 17, treats fragment as a
     * () -> Unit.
     */
    override fun onClick(v: View?) {
        when (type) {
            // Types 0 and 1 send the power key the same way; only the fragment class differs.
            0 -> {
                val f = fragment as NumberAndroidFragment
                f.sendKey(
                    Remotemessage.RemoteKeyCode.KEYCODE_POWER,
                    AppPreferences.get(false, "locale_tier1"),
                    true
                )
            }

            1 -> {
                val f = fragment as TouchPadAndroidFragment
                f.sendKey(
                    Remotemessage.RemoteKeyCode.KEYCODE_POWER,
                    AppPreferences.get(false, "locale_tier1"),
                    true
                )
            }

            // Types 2 to 5 share one reset: focus the search field, clear it, then show the
            // keyboard.
            2 -> {
                val f = fragment as AppFireFragment
                f.binding.edSearch.requestFocus()
                f.binding.edSearch.setText("")
                val edSearch = f.binding.edSearch
                f.toggleKeyboard(edSearch, true)
            }

            3 -> {
                val f = fragment as AppLgFragment
                f.binding.edSearch.requestFocus()
                f.binding.edSearch.setText("")
                val edSearch = f.binding.edSearch
                f.toggleKeyboard(edSearch, true)
            }

            4 -> {
                val f = fragment as AppRokuFragment
                f.binding.edSearch.requestFocus()
                f.binding.edSearch.setText("")
                val edSearch = f.binding.edSearch
                f.toggleKeyboard(edSearch, true)
            }

            5 -> {
                val f = fragment as AppSamSungFragment
                f.binding.edSearch.requestFocus()
                f.binding.edSearch.setText("")
                val edSearch = f.binding.edSearch
                f.toggleKeyboard(edSearch, true)
            }

            6 -> {
                val f = fragment as ControlSamsungFragment
                // This flips isLoading. A null value counts as not true, so that click posts true.
                if (f.samSungViewModel.isLoading.get() == true) f.samSungViewModel.isLoading.set(false)
                else f.samSungViewModel.isLoading.set(true)
            }

            7 -> {
                val f = fragment as NumberSonyFragment
                f.showNotSupported()
            }

            8 -> {
                val f = fragment as ControlVidaaFragment
                f.sendKey(
                    KeyCodeVidaa.KEY_POWER, AppPreferences.get(false, "locale_tier1"), true
                )
            }

            9 -> {
                val f = fragment as NumberVidaaFragment
                f.sendKey(
                    KeyCodeVidaa.KEY_POWER, AppPreferences.get(false, "locale_tier1"), true
                )
            }

            // Unlike the Vidaa branches, this passes false as the third argument.
            10 -> {
                val f = fragment as ControlVizioFragment
                f.sendKey(
                    KeyCodeVizio.POWER_TOGGLE, AppPreferences.get(false, "locale_tier1"), false
                )
            }

            /* Types 11 to 15 are media3-ui's own player-control clicks, merged in here by R8; the
               served media3-ui keeps them and no app code builds these types.
            11 -> {
                r_2.a(fragment as r_2)
            }

            12 -> {
                val holder = fragment as e_2
                val dialog = holder.k
                val player = dialog.l0
                // The null check comes before the cast and the N(29) call; if either fails, the
                // dialog stays open.
                if (player != null && (player as g_2).N(29)) {
                    val params = (dialog.l0 as y_2).G0()
                    val current = dialog.l0
                    val builder = i_2(params)
                    builder.a(1)
                    builder.e(1)
                    (current as y_2).T0(j(builder))
                    // After the builder is applied, slot 1 of dialog.h.j is replaced with a string
                    // resource.
                    dialog.h.j[1] = dialog.resources.getString(2132017602)
                    dialog.m.dismiss()
                }
            }

            13 -> {
                val holder = fragment as s2.j
                val pos = holder.bindingAdapterPosition
                val dialog = holder.e
                val span = dialog.B
                // Positions 0 and 1 pick dialog.i or dialog.k; any other position only dismisses.
                when (pos) {
                    0 -> dialog.e(dialog.i, span)
                    1 -> dialog.e(dialog.k, span)
                    else -> dialog.m.dismiss()
                }
            }

            14 -> {
                val holder = fragment as m_2
                val dialog = holder.k
                val player = dialog.l0
                if (player != null && (player as g_2).N(29)) {
                    val params = (dialog.l0 as y_2).G0()
                    val current = dialog.l0
                    val builder = i_2(params)
                    builder.a(3)
                    // Unlike type 12, this sets p to -3 and leaves dialog.h.j untouched.
                    builder.p = -3
                    (current as y_2).T0(j(builder))
                    dialog.m.dismiss()
                }
            }

            15 -> {
                val pair = fragment as w_2
                // g() runs on every click, before either start; a view that is neither button gets
                // only g(). v must be non-null, or !! throws.
                pair.g()
                if (v!!.id == R.id.btnLeft) pair.q.start()
                else if (v.id == R.id.btnRight) pair.r.start()
            }

            */

            16 -> {
                val activity = fragment as InstallAppOnRokuActivity
                // The caller receives -90123 as the result code once the activity finishes.
                activity.setResult(-90123)
                activity.finish()
            }

            else -> (fragment as () -> Unit).invoke()
        }
    }
}
