/*
 * Gives the app's lists a LinearLayoutManager subclass; both constructors forward their arguments
 * unchanged to LinearLayoutManager, and nothing is overridden.
 */
package com.zalvevel.remotecontrol.tv.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The LinearLayoutManager of the app's lists. */
class WrapContentLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context) : super(context)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) :
        super(context, orientation, reverseLayout)
}
