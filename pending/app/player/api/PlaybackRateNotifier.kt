/*
 * When run, passes the stored rate and the web view's instance to each listener's currentSecond.
 */
package app.player.api

class PlaybackRateNotifier(private val owner: PlayerController, private val rate: Float) : Runnable {
    override fun run() {
        val holder = owner
        holder.webView.listeners.forEach { host ->
            host.currentSecond(holder.webView.instance, rate)
        }
    }
}
