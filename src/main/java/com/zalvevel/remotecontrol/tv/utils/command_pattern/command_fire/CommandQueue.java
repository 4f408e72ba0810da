/*
 * Holds pending commands in first-in, first-out order and runs them one at a time. executeNext
 * removes the head and executes it with a CommandInvokerExecuteNextCommand1 that wraps this queue
 * and the completion callback.
 */
package com.zalvevel.remotecontrol.tv.utils.command_pattern.command_fire;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.command.Command;

import java.util.LinkedList;

public final class CommandQueue {
    public final LinkedList<Command> commands = new LinkedList<>();

    /**
     * On an empty queue nothing runs and onComplete is never invoked.
     */
    public final void executeNext(Function1<Boolean, Unit> onComplete) {
        Command poll = commands.poll();
        if (poll != null) {
            poll.execute(new CommandInvokerExecuteNextCommand1(this, onComplete));
        }
    }
}
