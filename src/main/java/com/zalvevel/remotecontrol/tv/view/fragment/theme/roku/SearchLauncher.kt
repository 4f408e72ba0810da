/*
 * Works as a function object that, when invoked, starts SearchingActivity using the given
 * AppRokuFragment's context.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.roku

import android.content.Intent
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity

internal class SearchLauncher(private val fragment: AppRokuFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(
            Intent(
                fragment.requireContext(),
                SearchingActivity::class.java
            )
        )

    }

}
