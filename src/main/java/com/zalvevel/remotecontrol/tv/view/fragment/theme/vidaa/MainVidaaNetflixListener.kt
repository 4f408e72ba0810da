/*
 * Launch callback for Netflix on the main VIDAA screen that sends one fixed app record to
 * launchApp, with the second argument true only when isPremium is false.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa

import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX

class MainVidaaNetflixListener(private val fragment: MainVidaaFragment) : Function1<Boolean, Unit> {
    override fun invoke(isPremium: Boolean) {
        if (isPremium) {
            fragment.viewModel.launchApp(DataX(appId = "1", name = "Netflix", app_link_v1 = "netflix"), false)
        } else {
            fragment.viewModel.launchApp(DataX(appId = "1", name = "Netflix", app_link_v1 = "netflix"), true)
        }
    }
}
