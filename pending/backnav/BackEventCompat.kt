/*
 * Copies the four values of a platform BackEvent into plain fields once, through BackEventReader,
 * so later reads and toString never touch the BackEvent again.
 */
package backnav

import android.window.BackEvent

class BackEventCompat(backEvent: BackEvent) {
    val touchX: Float = BackEventReader.touchX(backEvent)
    val touchY: Float = BackEventReader.touchY(backEvent)
    val progress: Float = BackEventReader.progress(backEvent)
    val swipeEdge: Int = BackEventReader.swipeEdge(backEvent)
    public override fun toString(): String {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + '}'
    }
}
