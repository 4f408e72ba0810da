/*
 * Hosts a navigation graph in the container's NavHostFragment and picks its start screen from the
 * launching intent: the device-check screen when the CHECK_FROM_MAIN extra is true, otherwise the
 * pair screen.
 */
package com.zalvevel.remotecontrol.tv.view.activity.device_ir

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.zalvevel.remotecontrol.tv.R
import base.BaseActivity
import app.databinding.FragmentContainerBinding6

class DeviceIRActivity : BaseActivity<FragmentContainerBinding6>(FragmentContainerBinding6::inflate, 0) {

    override fun initData() {
        // no-op
    }

    override fun listenLiveData() {
        // no-op
    }

    override fun initViews() {
        val navHostFragment = supportFragmentManager.findFragmentById(binding.container.id) as NavHostFragment
        val navController = navHostFragment.navController

        val navGraph = navController.navInflater.inflate(R.navigation.nav_home_graph_split)
        // A missing extras bundle or a missing key both fall back to false, so a plain launch
        // starts at the pair screen.
        val checkFromMain = intent.extras?.getBoolean("CHECK_FROM_MAIN", false) ?: false

        if (checkFromMain) {
            navGraph.setStartDestination(R.id.checkDeviceFragment)
            // The graph is set first with a checkFromMain argument bundle and then set again with
            // no arguments.
            navController.setGraph(navGraph, bundleOf("checkFromMain" to true))
            navController.setGraph(navGraph, null)
        } else {
            navGraph.setStartDestination(R.id.pairMainFragment)
            navController.setGraph(navGraph, null)
        }
    }

    override fun initEvents() {
        // no-op
    }
}
