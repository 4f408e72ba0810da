package listener

/** Told when a remote button is pressed down and released, for keys that repeat while held. */
interface ControlListener {
    fun onLongClick(isDown: Boolean)
}
