/*
 * Holds state tied to one Channel: the owning channel, a timer Command bound to this session, an
 * executor that starts null, a closed flag that starts false, and a last-activity time that starts
 * at zero.
 */
package app.cast.session;

import tasks.Command;

import java.util.concurrent.ScheduledExecutorService;

public final class Session {
    public final Channel owner;
    public ScheduledExecutorService executor;
    public final Command timer;
    public boolean closed;
    public long lastActivity;

    public Session(Channel peer) {
        owner = peer;
        lastActivity = 0;
        executor = null;
        timer = new Command(this, 20);
        closed = false;
    }

}
