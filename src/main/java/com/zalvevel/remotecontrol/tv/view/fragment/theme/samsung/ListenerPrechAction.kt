/*
 * Sends KEY_PRECH through the fragment's sendKey, using its single-argument form.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSS

internal class ListenerPrechAction(private val fragment: NumberSamsungFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.sendKey(KeyCodeSS.KEY_PRECH)
    }

}
