/*
 * Holds a Vizio TV request made of a URL, an optional app id and a typed body, then sends it
 * asynchronously and reports the outcome through onResult. The constructor used sets type: a
 * RemoteVizio body gives 1 and a LaunchAppVizio body gives 0. execute creates an API for url,
 * branches on type, and enqueues the call with ResultCallback(1, onResult).
 */
package app.command

import com.zalvevel.remotecontrol.tv.network.api.VizioApiFactory
import com.zalvevel.remotecontrol.tv.network.model.vizio.LaunchAppVizio
import com.zalvevel.remotecontrol.tv.network.model.vizio.RemoteVizio
import com.zalvevel.remotecontrol.tv.utils.command_pattern.command_fire.ResultCallback
import repository.VizioRepository

/**
 * Sends either an app launch request (type 0) or a remote key request (any other type) to a Vizio TV.
 */
class VizioCommand : Command {

    @JvmField
    val repository: VizioRepository

    @JvmField
    val url: String

    @JvmField
    val appId: String?

    @JvmField
    val body: Any?

    @JvmField
    val type: Int

    /**
     * Both constructors take a nullable body, so a bare null argument is ambiguous between them
     * and the caller has to pass a typed null.
     */
    constructor(repository: VizioRepository, url: String, appId: String?, body: RemoteVizio?) {
        this.repository = repository
        this.url = url
        this.appId = appId
        this.body = body
        type = 1
    }

    constructor(repository: VizioRepository, url: String, appId: String?, body: LaunchAppVizio?) {
        this.repository = repository
        this.url = url
        this.appId = appId
        this.body = body
        type = 0
    }

    override fun execute(onResult: (Boolean) -> Unit) {
        when (type) {
            0 -> {
                // This cast cannot fail, because only the LaunchAppVizio constructor sets type 0,
                // so body here is a LaunchAppVizio or null.
                VizioApiFactory.create(this.url).launchApp(this.appId, this.body as LaunchAppVizio?)
                    .enqueue(ResultCallback(1, onResult))
            }

            else -> {
                VizioApiFactory.create(this.url).sendKeyCommand(this.appId, this.body as RemoteVizio?)
                    .enqueue(ResultCallback(1, onResult))
            }
        }
    }

}
