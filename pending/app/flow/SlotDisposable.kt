/*
 * Removes this entry from the flow's slot array when disposed, all under the flow's lock. Nothing
 * happens if index is below what flow.m() returns, or if the slot now holds a different entry.
 */
package app.flow

import coroutinesupport.Disposable
import coroutinesupport.Waiter

class SlotDisposable(
    val flow: kotlinx.coroutines.flow.h_2,
    val index: Long,
    val slot: Any?,
    val scope: Waiter,
) : Disposable {

    override fun dispose() {
        // Locking on the flow makes the check and the clear atomic with respect to other code that
        // synchronizes on it.
        synchronized(flow) {
            if (index < flow.m()) return
            val slots = flow.j!!
            // Only clear the slot while it still holds this entry
            if (slots[index.toInt() and (slots.size - 1)] !== this) return
            Slots.setAt(slots, index, Slots.EMPTY)
            flow.h()
        }
    }
}
