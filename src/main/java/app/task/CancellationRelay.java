/*
 * Passes a task's cancellation on to the dispatcher held by a ConditionalNotifier. It reads that
 * field under the notifier's lock and calls the dispatcher outside it.
 */
package app.task;

import java.util.concurrent.CancellationException;

/**
 * Queued by ConditionalNotifier (code 18) for a cancelled task: hands the cancellation on to its
 * dispatcher, whose own task then fails with a CancellationException.
 */
public final class CancellationRelay implements Runnable {
    public final ConditionalNotifier notifier;
    /**
     * Kept, but not read by run.
     */
    public final int code;

    public CancellationRelay(ConditionalNotifier notifier, int code) {
        this.notifier = notifier;
        this.code = code;
    }

    @Override
    public final void run() {
        ExecutorNotifier dispatcher;
        synchronized (this.notifier.lock) {
            dispatcher = this.notifier.dispatcher;
        }
        // Called after the lock is released.
        if (dispatcher != null) {
            dispatcher.onFailure(new CancellationException("Task was cancelled"));
        }
    }
}
