package app.command

import com.zalvevel.remotecontrol.tv.network.api.FireApiFactory
import com.zalvevel.remotecontrol.tv.utils.command_pattern.command_fire.ResultCallback
import com.dordelix.remoterokutv.network.model.fire.TextBody
import repository.FireRepository

/**
 * Type 0 launches the app named by [param], type 1 sends the key action in [param],
 * any other type sends [url] as text to the device at [param].
 */
class FireCommand(
    @JvmField val repository: FireRepository,
    @JvmField val url: String,
    @JvmField val param: String,
    @JvmField val model: String?,
    @JvmField val type: Int,
) : Command {

    override fun execute(onResult: (Boolean) -> Unit) {
        // Any type other than 0 or 1, including negative ones, takes the text branch.
        when (type) {
            0 -> {
                FireApiFactory.createFireApi(url, model).launchApp(param)
                    .enqueue(ResultCallback(0, onResult))
            }

            1 -> {
                FireApiFactory.createFireApi(url, model).sendKeyEvent(param)
                    .enqueue(ResultCallback(0, onResult))
            }

            else -> {
                // The roles swap here: param is passed where url goes in the other branches, and
                // url is sent as the text.
                FireApiFactory.createFireApi(param, model).sendText(TextBody(this.url))
                    .enqueue(ResultCallback(0, onResult))
            }
        }
    }

}
