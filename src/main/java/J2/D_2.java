package J2;

import app.task.ConditionalNotifier;
import app.task.ExecutorNotifier;

import java.util.concurrent.CancellationException;

/**
 * Queued by ConditionalNotifier (code 18) for a cancelled task: hands the cancellation on to its
 * dispatcher, whose own task then fails with a CancellationException.
 */
public final class D_2 implements Runnable {
    public final ConditionalNotifier notifier;
    public final int code;

    public D_2(ConditionalNotifier notifier, int code) {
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
