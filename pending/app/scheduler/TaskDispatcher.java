/*
 * Holds, in final fields set once by its constructor, the executor, event sink, event store, cache
 * and clock that one dispatcher works with.
 */
package app.scheduler;

import app.runtime.LogTag;

import app.backend.EventSink;

import app.store.EventStore;

import app.cache.Cache;

import app.callback2.Clock;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TaskDispatcher implements IncomingRequest {
    /**
     * Static, so all instances log through one Logger, named after the LogTag class rather than
     * this one.
     */
    public static final Logger logger = Logger.getLogger(LogTag.class.getName());
    public final Executor executor;
    public final EventSink sink;
    public final EventStore store;
    public final Cache cache;
    public final Clock clock;

    public TaskDispatcher(Executor executor, EventSink sink, EventStore store, Cache cache, Clock clock) {
        this.executor = executor;
        this.sink = sink;
        this.store = store;
        this.cache = cache;
        this.clock = clock;
    }
}
