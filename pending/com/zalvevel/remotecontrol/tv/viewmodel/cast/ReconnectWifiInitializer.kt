/*
 * Each invocation returns a new H_2<Boolean> created with false.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import androidx.lifecycle.H_2

object ReconnectWifiInitializer : Function0<H_2<Boolean>> {
    override fun invoke(): H_2<Boolean> = H_2<Boolean>(false)
}
