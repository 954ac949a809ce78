/*
 * Holds one outcome behind its lock. trySetResult and trySetException both go through complete,
 * which records only the first outcome and then empties the ListenerQueue, calling each queued
 * listener with this task. isComplete reads the same fields under the same lock.
 */
package app.task;

import java.util.Objects;

/**
 * A unit of work that completes once, with a result, an exception or a cancellation, and then
 * calls back the listeners queued on its notifier.
 */
public final class Task {
    public final Object lock = new Object();
    public final ListenerQueue notifier = new ListenerQueue();
    public boolean completed;
    public boolean canceled;
    public Exception exception;
    public Object result;

    /**
     * True once the task has completed without failure or cancellation.
     */
    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.completed && !this.canceled && this.exception == null;
        }
    }

    public final void trySetResult(Object result) {
        // A null result is allowed and still counts as success in isComplete.
        complete(result, null);
    }

    public final void trySetException(Exception exception) {
        // A null exception throws here, so a failed task always holds a non-null exception, and
        // isComplete can tell failure from a null result.
        Objects.requireNonNull(exception, "Exception must not be null");
        complete(null, exception);
    }

    /**
     * Only the first completion counts, so later calls return quietly. Listeners are dispatched
     * after the lock is released.
     */
    private void complete(Object result, Exception exception) {
        synchronized (this.lock) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.result = result;
            this.exception = exception;
        }
        // A listener added after this dispatch is never run by complete, since every later call
        // returns early.
        this.notifier.dispatch(this);
    }
}
