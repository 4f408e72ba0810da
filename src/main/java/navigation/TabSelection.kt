package navigation

/**
 * One tab of the bottom navigation: its icon, the icon shown while it is selected, and its label
 * (resource ids).
 */
data class TabSelection(val icon: Int, val selectedIcon: Int, val title: Int)
