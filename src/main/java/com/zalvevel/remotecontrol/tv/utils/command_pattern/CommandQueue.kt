/*
 * Runs KeyAction commands one at a time in insertion order; the completion lambda passed to
 * execute clears running and starts the next.
 */
package com.zalvevel.remotecontrol.tv.utils.command_pattern

import pa.KeyAction

class CommandQueue {
    var commands = ArrayList<KeyAction>()
    var running = false

    fun enqueue(command: KeyAction) {
        commands.add(command)
        executeNext()
    }

    fun executeNext() {
        if (commands.isEmpty() || running) return
        running = true
        val command = commands.removeAt(0)
        command.execute {
            running = false
            executeNext()
        }
    }
}
