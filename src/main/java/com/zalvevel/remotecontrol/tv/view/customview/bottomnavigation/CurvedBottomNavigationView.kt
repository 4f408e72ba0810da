package com.zalvevel.remotecontrol.tv.view.customview.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import navigation.TabSelection
import ui.castmedia.adapter.ClickDispatcher

/**
 * Bottom bar of the main and home screens: one tab per TabSelection, its icon above its label,
 * the selected tab showing its selected icon. A tap selects the tab and reports it to the menu
 * item click listener.
 */
class CurvedBottomNavigationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var menuItems: Array<TabSelection> = emptyArray()
    private var onMenuItemClick: ((TabSelection, Int) -> Unit)? = null

    /** Index of the selected tab, -1 before setMenuItems. */
    var selectedIndex = -1
        private set

    /** The connected device's kind, as last passed to changeDeviceIcon (0 until then). */
    var deviceIndex = 0
        private set

    init {
        orientation = HORIZONTAL
    }

    fun setMenuItems(items: Array<TabSelection>, activeIndex: Int = 0) {
        menuItems = items
        removeAllViews()
        items.forEachIndexed { index, item ->
            val tab = TextView(context).apply {
                gravity = Gravity.CENTER
                setText(item.title)
                setOnClickListener(ClickDispatcher(this@CurvedBottomNavigationView, index, 2))
            }
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        showSelected(activeIndex)
    }

    fun setOnMenuItemClickListener(listener: (TabSelection, Int) -> Unit) {
        onMenuItemClick = listener
    }

    /** Selects the tab at index and reports it to the listener; an index out of range is ignored. */
    fun selectItem(index: Int) {
        if (index !in menuItems.indices) return
        showSelected(index)
        onMenuItemClick?.invoke(menuItems[index], index)
    }

    /**
     * Records the connected device's kind and shows selectedIndex as the selected tab, without
     * reporting it to the listener.
     */
    fun changeDeviceIcon(device: Int, selectedIndex: Int) {
        deviceIndex = device
        showSelected(selectedIndex)
    }

    private fun showSelected(index: Int) {
        if (index !in menuItems.indices) return
        selectedIndex = index
        menuItems.forEachIndexed { i, item ->
            val tab = getChildAt(i) as TextView
            tab.isSelected = i == index
            tab.setCompoundDrawablesWithIntrinsicBounds(
                0, if (i == index) item.selectedIcon else item.icon, 0, 0
            )
        }
    }
}
