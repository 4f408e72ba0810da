/*
 * Gives the app's grids a GridLayoutManager subclass whose two constructors pass their arguments
 * unchanged to GridLayoutManager's matching ones.
 */
package com.zalvevel.remotecontrol.tv.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The GridLayoutManager of the app's grids. */
class WrapContentGridLayoutManager : GridLayoutManager {
    constructor(context: Context, spanCount: Int) : super(context, spanCount)
    constructor(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
        super(context, spanCount, orientation, reverseLayout)
}
