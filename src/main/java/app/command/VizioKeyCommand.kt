/*
 * Sends one character to a Vizio TV as a KEYPRESS. It puts the character's code into a one-entry
 * RemoteVizio list and enqueues it through sendKeyCommand with the same callback kind that
 * VizioCommand uses.
 */
package app.command

import com.zalvevel.remotecontrol.tv.network.api.VizioApiFactory
import com.zalvevel.remotecontrol.tv.network.model.vizio.KEYLIST
import com.zalvevel.remotecontrol.tv.network.model.vizio.RemoteVizio
import com.zalvevel.remotecontrol.tv.utils.command_pattern.command_fire.ResultCallback
import repository.VizioRepository

class VizioKeyCommand(
    @JvmField val repository: VizioRepository,
    @JvmField val url: String,
    @JvmField val appId: String?,
    @JvmField val key: Char,
) : Command {

    override fun execute(onResult: (Boolean) -> Unit) {
        // The entry carries the char's UTF-16 code, so 'A' becomes 65. The third KEYLIST argument
        // is always 0.
        val remote = RemoteVizio(
            listOf(
                KEYLIST(
                    "KEYPRESS",
                    this.key.code,
                    0,
                ),
            ),
        )
        VizioApiFactory.create(this.url).sendKeyCommand(this.appId, remote)
            .enqueue(ResultCallback(1, onResult))
    }

}
