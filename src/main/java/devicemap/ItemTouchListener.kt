package devicemap

import android.view.View
import touch.ItemPressTouchListener

/**
 * Press feedback that a list row's binding sets on the row: its icon and two labels are dimmed
 * while a finger is down, whatever the mode. The touch is not consumed, so the row still gets
 * its click.
 */
class ItemTouchListener(icon: View, first: View, second: View, mode: Int) :
    ItemPressTouchListener(icon, first, second)
