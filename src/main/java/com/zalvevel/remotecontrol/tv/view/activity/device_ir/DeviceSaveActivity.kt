/*
 * Shows the home navigation graph inside the fragment container, starting at the connection list
 * when the SHOW_LIST extra is true and at the pair-done screen otherwise; the other lifecycle
 * hooks do nothing.
 */
package com.zalvevel.remotecontrol.tv.view.activity.device_ir

import androidx.navigation.fragment.NavHostFragment
import com.zalvevel.remotecontrol.tv.R
import base.BaseActivity
import app.databinding.FragmentContainerBinding

class DeviceSaveActivity : BaseActivity<FragmentContainerBinding>(FragmentContainerBinding::inflate, 0) {

    override fun initData() {
        // no-op
    }

    override fun listenLiveData() {
        // no-op
    }

    override fun initViews() {
        val navHostFragment = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as NavHostFragment
        val navController = navHostFragment.navController

        val navGraph = navController.navInflater.inflate(R.navigation.nav_home_graph)
        // No extras or no SHOW_LIST key counts as false, so the default start is the pair-done
        // screen.
        val showList = intent.extras?.getBoolean("SHOW_LIST", false) ?: false

        if (showList) {
            navGraph.setStartDestination(R.id.connectListFragment)
            navController.setGraph(navGraph, null)
        } else {
            navGraph.setStartDestination(R.id.pairDoneFragment)
            navController.setGraph(navGraph, null)
        }
    }

    override fun initEvents() {
        // no-op
    }
}
