/*
 * Builds TaskDispatcher instances from five providers. Each get() asks every provider for its
 * value at that moment and passes the values to the constructor in its parameter order. Every call
 * creates a new dispatcher, so holders of different results do not share one instance.
 */
package app.scheduler;

import app.runtime.StoreProvider;

import app.backend.EventSink;

import app.inject.Supplier;

import app.store.EventStore;

import app.cache.Cache;

import app.callback2.Clock;

import app.provider.Provider;

import java.util.concurrent.Executor;

public final class TaskDispatcherProvider implements Supplier {
    public final Provider executorProvider;
    public final Provider sinkProvider;
    /**
     * A StoreProvider, unlike the four plain Provider fields; its get() result is cast to
     * EventStore.
     */
    public final StoreProvider storeProvider;
    public final Provider cacheProvider;
    public final Provider clockProvider;

    public TaskDispatcherProvider(Provider executor, Provider sink, StoreProvider store, Provider cache, Provider clock) {
        this.executorProvider = executor;
        this.sinkProvider = sink;
        this.storeProvider = store;
        this.cacheProvider = cache;
        this.clockProvider = clock;
    }

    @Override
    public final Object get() {
        // Each value is cast to its parameter type here, so a provider that returns the wrong type
        // throws ClassCastException from get(), not when the supplier is built.
        return new TaskDispatcher(
                (Executor) executorProvider.get(),
                (EventSink) sinkProvider.get(),
                (EventStore) storeProvider.get(),
                (Cache) cacheProvider.get(),
                (Clock) clockProvider.get()
        );
    }
}
