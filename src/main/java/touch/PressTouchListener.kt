package touch

import android.view.View

/**
 * Press feedback that a binding sets on a button: [icon] and [label] are dimmed while a finger is
 * down, whatever the mode. The touch is not consumed, so the button still gets its click.
 */
class PressTouchListener(mode: Int, icon: View, label: View) : ItemPressTouchListener(icon, label)
