/*
 * Passes a Boolean result on: true asks invoker.executeNext to continue with the same callback,
 * while false calls callback(false) and stops the chain.
 */
package com.zalvevel.remotecontrol.tv.utils.command_pattern.command_fire

internal class CommandInvokerExecuteNextCommand1(private val invoker: CommandQueue, private val callback: Function1<Boolean, Unit>) : Function1<Boolean, Unit> {
    
    override fun invoke(it: Boolean) {
        if (it) {
            invoker.executeNext(callback)
        } else {
            callback.invoke(false)
        }
    }
}
