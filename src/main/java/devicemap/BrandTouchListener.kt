package devicemap

import android.view.View
import touch.ItemPressTouchListener

/**
 * Press feedback that a binding sets on a row: [icon] and [label] are dimmed while a finger is
 * down, whatever the mode. The touch is not consumed, so the row still gets its click.
 */
class BrandTouchListener(icon: View, label: View, mode: Int) : ItemPressTouchListener(icon, label)
