/*
 * Launches the paging collection on the IO dispatcher in the scope it is given.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResumedBlock(
    private val coroutineScope: CoroutineScope,
    private val fragment: ListDeviceFragment
) : () -> Unit {
    override fun invoke() {
        // The job lasts as long as the given scope, not the resumed state.
        coroutineScope.launch(Dispatchers.IO) {
            fragment.collectDevicePaging()
        }
    }
}
