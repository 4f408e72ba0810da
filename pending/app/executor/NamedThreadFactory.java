/*
 * Makes pool threads: it wraps each task in a ThreadRunnable, has PlainThreadFactory create the
 * thread, then names it and sets its daemon flag. The name is a fixed lead text, namePrefix,
 * "-thread-" and a counter.
 */
package app.executor;

import app.task.ThreadRunnable;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final PlainThreadFactory factory;
    public final String namePrefix;
    public final IncomingRequest handler;
    public final boolean daemon;

    /**
     * Shared by all threads made here. getAndIncrement hands out 0, 1, 2… exactly once each, even
     * across concurrent calls, so with namePrefix "disk" names end "-disk-thread-0", then
     * "-disk-thread-1".
     */
    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(PlainThreadFactory factory, String namePrefix, boolean daemon) {
        this.factory = factory;
        this.namePrefix = namePrefix;
        // The constructor takes no handler, so each instance starts with IncomingRequest.DEFAULT.
        this.handler = IncomingRequest.DEFAULT;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Runnable wrapped = new ThreadRunnable(this, false, r, 18);
        Thread t = factory.newThread(wrapped);
        t.setName("glide-" + namePrefix + "-thread-" + threadCount.getAndIncrement());
        t.setDaemon(daemon);
        return t;
    }
}
