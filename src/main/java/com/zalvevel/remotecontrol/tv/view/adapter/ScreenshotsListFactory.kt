/*
 * Returns a new, empty ArrayList of Any on each call, fit for lazy().
 */
package com.zalvevel.remotecontrol.tv.view.adapter

object ScreenshotsListFactory : Function0<ArrayList<Any>> {
    override fun invoke(): ArrayList<Any> {
        return ArrayList()
    }
}
