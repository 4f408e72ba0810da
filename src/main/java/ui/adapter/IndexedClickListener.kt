package ui.adapter

import android.view.View

/**
 * The click listener of the views that only take a tap so it goes no further (overlays,
 * dividers, containers). It holds no screen, so index only tells the uses apart.
 */
class IndexedClickListener(private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
