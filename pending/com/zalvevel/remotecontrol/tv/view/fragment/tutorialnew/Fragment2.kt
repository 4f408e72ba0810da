/*
 * Tutorial page for the second step, built the same way as the first page and only logging when it
 * is shown.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import app.analytics.AnalyticsLogger

import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment

import com.zalvevel.remotecontrol.tv.databinding.Fragment2Binding

class Fragment2 : BaseFragment<Fragment2Binding>(Fragment2Binding::inflate) {

    override fun onViewReady() {
    }

    override fun onPageShown() {
        // The argument is this page's step number; the first page passes 1 here.
        AnalyticsLogger.logShowTutorial(2)
    }

    override fun onPageHidden() {
    }

    override fun onPageDetached() {
    }

    override fun onCleanup() {
    }


}
