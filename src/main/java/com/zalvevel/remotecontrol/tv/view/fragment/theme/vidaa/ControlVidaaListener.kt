/*
 * Launch callback for the VIDAA app from the control screen that passes one fixed app record to
 * launchApp, with the second argument set to the negation of isPremium.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa

import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX

class ControlVidaaListener(private val fragment: ControlVidaaFragment) : Function1<Boolean,Unit> {
    override fun invoke(isPremium: Boolean) {
        if (isPremium) {
            fragment.viewModel.launchApp(DataX(appId = "284", name = "VIDAA tv", app_link_v1 = "vidaa-plus"), false)
        } else {
            fragment.viewModel.launchApp(DataX(appId = "284", name = "VIDAA tv", app_link_v1 = "vidaa-plus"), true)
        }
    }
}
