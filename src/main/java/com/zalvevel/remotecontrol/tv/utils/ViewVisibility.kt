package com.zalvevel.remotecontrol.tv.utils

import android.view.View

/** Shows the view (VISIBLE) or takes it out of the layout (GONE). */
fun View.visible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
