/*
 * Factory for the loading dialog: every invoke builds a new FullAdsLoadingDialog bound to the
 * given FragmentActivity.
 */
package com.zalvevel.remotecontrol.tv.utils

import androidx.fragment.app.FragmentActivity
import com.zalvevel.remotecontrol.tv.view.dialog.FullAdsLoadingDialog

internal class DialogLoadAds(private val fragment: FragmentActivity) : () -> FullAdsLoadingDialog {
    override fun invoke(): FullAdsLoadingDialog = FullAdsLoadingDialog(fragment)
}
