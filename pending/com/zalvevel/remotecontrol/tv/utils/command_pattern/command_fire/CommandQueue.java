package com.zalvevel.remotecontrol.tv.utils.command_pattern.command_fire;

import Gc.l_2;

import app.command.Command;

import java.util.LinkedList;

public final class CommandQueue {
    public final LinkedList<Command> commands = new LinkedList<>();

    /**
     * Runs only the head command; an empty queue does nothing and onComplete is never called.
     */
    public final void executeNext(l_2 onComplete) {
        Command poll = commands.poll();
        if (poll != null) {
            poll.execute(new CommandInvoker$executeNextCommand$1(this, onComplete));
        }
    }
}
