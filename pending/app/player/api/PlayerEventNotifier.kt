/*
 * When run, acts on the stored kind: 0 passes the player to the init listener, 5 calls onReady on
 * every listener with the instance, and every other kind only reads the instance once per
 * listener.
 */
package app.player.api

class PlayerEventNotifier(private val owner: PlayerController, private val kind: Int) : Runnable {
    override fun run() {
        val holder = owner
        // kind is a plain Int with no range check, so a value outside 0 to 5 takes the else
        // branch.
        when (kind) {
            0 -> {
                holder.webView.youTubePlayerInitListener(holder.webView.player)
            }
            1 -> {
                // listeners take no action on events 1-4 and the remaining kinds; only the instance is read
                holder.webView.listeners.forEach { holder.webView.instance }
            }
            2 -> {
                holder.webView.listeners.forEach { holder.webView.instance }
            }
            3 -> {
                holder.webView.listeners.forEach { holder.webView.instance }
            }
            4 -> {
                holder.webView.listeners.forEach { holder.webView.instance }
            }
            5 -> {
                // Of the branches that loop over listeners, this is the only one that calls a
                // method on each listener.
                holder.webView.listeners.forEach { host -> host.onReady(holder.webView.instance) }
            }
            else -> {
                holder.webView.listeners.forEach { holder.webView.instance }
            }
        }
    }
}
