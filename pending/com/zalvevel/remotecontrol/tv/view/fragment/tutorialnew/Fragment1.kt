/*
 * Tutorial page whose only work is logging an analytics event each time the page is shown; its
 * other page hooks are left empty.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import app.analytics.AnalyticsLogger

import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment

import com.zalvevel.remotecontrol.tv.databinding.Fragment1Binding

class Fragment1 : BaseFragment<Fragment1Binding>(Fragment1Binding::inflate) {

    override fun onViewReady() {
    }

    override fun onPageShown() {
        AnalyticsLogger.logShowTutorial(1)
    }

    override fun onPageHidden() {
    }

    override fun onPageDetached() {
    }

    override fun onCleanup() {
    }

}
