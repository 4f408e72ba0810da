/*
 * Routes clicks for several widgets through one listener, choosing the branch by clickType and
 * casting target to the matching type. Type 0 handles album rows, 1 indicator dots, 2 bottom
 * navigation items, and any other value a SheetHolder list option. The caller must pair each
 * clickType with a target of that type, or the cast throws.
 */
package ui.castmedia.adapter

import android.view.View
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import com.zalvevel.remotecontrol.tv.view.customview.bottomnavigation.CurvedBottomNavigationView
import sheet.SheetHolder

internal class ClickDispatcher(
    private val target: Any,
    private val position: Int,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> { // album row of CastMediaAlbumAdapter
                val adapter = target as CastMediaAlbumAdapter
                val listener = adapter.listener
                // With no listener the click does nothing; otherwise the popup is dismissed before
                // the album is handed on.
                if (listener != null) {
                    val album = adapter.albums[position]
                    listener.popupHost?.popup?.dismiss()
                    listener.selectAlbum(album)
                }
            }
            1 -> { // dot of WormDotsIndicator
                val indicator = target as WormDotsIndicator
                // Jumps only when dots are clickable and position is below the pager's item count;
                // a missing pager counts as zero items, so the !! is reached only when pager was
                // non-null at the check.
                if (indicator.dotsClickable && position < (indicator.pager?.count ?: 0)) {
                    indicator.pager!!.setCurrentItem(position)
                }
            }
            2 -> { // item of CurvedBottomNavigationView
                val nav = target as CurvedBottomNavigationView
                nav.selectItem(position)
            }
            else -> { // option in a SheetHolder list
                val holder = target as SheetHolder
                val selected = holder.selectedIndex
                val dialog = holder.sheet
                // Tapping the option that is already selected skips onItemSelected, but the dialog
                // is closed either way.
                if (position != selected) {
                    dialog.onItemSelected(holder.items[position])
                }
                dialog.dialog.dismiss()
            }
        }
    }
}
