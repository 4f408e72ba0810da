/*
 * Launch callback for Apple TV+ on the main VIDAA screen. The isPremium flag changes only the
 * second launchApp argument, false for premium and true otherwise. The app id, name and link are
 * identical in both branches.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa

import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX

class MainVidaaAppleTvListener(private val fragment: MainVidaaFragment) : Function1<Boolean, Unit> {
    override fun invoke(isPremium: Boolean) {
        // Both branches build the same record, so a change to it must be made in both.
        if (isPremium) {
            fragment.viewModel.launchApp(
                DataX(
                    appId = "351",
                    name = "Apple TV+",
                    app_link_v1 = "https://atve.tv.apple.com/94819831-5404-4438-810e-afb648d6a826/tvw_1dc2aab0a313427dbc11818be8a18bd9/"
                ), false
            )
        } else {
            fragment.viewModel.launchApp(
                DataX(
                    appId = "351",
                    name = "Apple TV+",
                    app_link_v1 = "https://atve.tv.apple.com/94819831-5404-4438-810e-afb648d6a826/tvw_1dc2aab0a313427dbc11818be8a18bd9/"
                ), true
            )
        }
    }
}
