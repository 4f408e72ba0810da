/*
 * Implements ExecutorService by passing each call unchanged to one wrapped ThreadPoolExecutor.
 * Submission, bulk invocation, shutdown and state queries all act on that pool. So shutting down
 * through this wrapper also stops the pool for any other code that holds it, and tasks sent either
 * way share its threads and queue.
 */
package app.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    /**
     * Static and volatile: one value for all instances, and each write is seen by other threads
     * without locking. A read-modify-write such as ++ is still not atomic.
     */
    public static volatile int activeCount;
    /**
     * Computed once when the class loads: 10 seconds converts to 10000 milliseconds.
     */
    public static final long keepAliveMillis = TimeUnit.SECONDS.toMillis(10L);
    public final ThreadPoolExecutor executor;

    public DelegatingExecutorService(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.executor.awaitTermination(timeout, unit);
    }

    @Override
    public final void execute(Runnable command) {
        // After shutdown the pool rejects the task through its RejectedExecutionHandler and does
        // not queue it.
        this.executor.execute(command);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        // Blocks until every task has finished. The futures come back in the collection's iterator
        // order, all done.
        return this.executor.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        // Blocks until one task completes normally and returns its result. If none does, it throws
        // ExecutionException.
        return this.executor.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return this.executor.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.executor.isTerminated();
    }

    @Override
    public final void shutdown() {
        // Tasks already submitted still run, and no new ones are accepted. The call does not wait
        // for them; use awaitTermination for that.
        this.executor.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Interrupts running tasks and returns those still queued, which never started.
        return this.executor.shutdownNow();
    }

    @Override
    public final Future submit(Runnable task) {
        // The Future's get() returns null once the task completes.
        return this.executor.submit(task);
    }

    @Override
    public final String toString() {
        // Shows the pool's state, such as its size and counts of active, queued and completed
        // tasks.
        return this.executor.toString();
    }

    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit unit) throws InterruptedException {
        // Tasks not finished when the timeout ends are cancelled, and their futures report
        // cancellation.
        return this.executor.invokeAll(collection, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Throws TimeoutException if no task completes normally before the timeout ends.
        return this.executor.invokeAny(collection, timeout, unit);
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        // The Future's get() returns obj once the runnable completes.
        return this.executor.submit(runnable, obj);
    }

    @Override
    public final Future submit(Callable callable) {
        // The Future's get() returns the callable's result or rethrows its failure wrapped in
        // ExecutionException.
        return this.executor.submit(callable);
    }
}
