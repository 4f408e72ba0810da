package com.zalvevel.remotecontrol.tv.view.activity.base

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay

internal suspend fun BaseActivityIap<*>.runAutoScroll(recyclerView: RecyclerView) {
    // Scrolls 15 px horizontally every 80 ms until isAutoScrolling is false.
    while (isAutoScrolling) {
        recyclerView.smoothScrollBy(15, 0)  // Adjust the scroll speed here
        delay(80)  // Adjust delay for smoother scrolling
    }
}
