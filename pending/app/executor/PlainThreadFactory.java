/*
 * Creates each thread as a TrackedThread running the given runnable, with no naming or daemon
 * setting.
 */
package app.executor;

import app.thread.TrackedThread;

import java.util.concurrent.ThreadFactory;

public final class PlainThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new TrackedThread(runnable);
    }
}
