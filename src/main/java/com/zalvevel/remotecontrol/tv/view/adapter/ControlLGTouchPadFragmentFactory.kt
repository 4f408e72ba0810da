/*
 * Creates a new LgTouchPadFragment on each call, usable wherever a () -> LgTouchPadFragment is
 * expected.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgTouchPadFragment

object ControlLGTouchPadFragmentFactory : Function0<LgTouchPadFragment> {
    override fun invoke(): LgTouchPadFragment {
        return LgTouchPadFragment()
    }
}
