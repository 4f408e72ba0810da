/*
 * Creates a fresh SingleLiveEvent carrying a list of files, one per call.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import com.zalvevel.remotecontrol.tv.utils.SingleLiveEvent
import java.io.File

object StatusPagerFactory : () -> Any? {
    override fun invoke(): Any? {
        return SingleLiveEvent<List<File>>()
    }
}
