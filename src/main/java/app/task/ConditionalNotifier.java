/*
 * Relays a finished Task to work queued on an executor. In mode 0, onComplete passes on only
 * canceled tasks, queuing a CancellationRelay. In any other mode it passes on tasks whose
 * isComplete() is true, queuing a CompletionCallback. Both paths first check dispatcher under lock
 * and stop when it is null.
 */
package app.task;

import java.util.concurrent.Executor;

public final class ConditionalNotifier implements TaskListener {
    public final int mode;
    public final Object lock;
    public final Executor executor;
    public final ExecutorNotifier dispatcher;

    public ConditionalNotifier(Executor executor, ExecutorNotifier executorNotifier, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.lock = new Object();
                this.executor = executor;
                this.dispatcher = executorNotifier;
                return;
            default:
                this.lock = new Object();
                this.executor = executor;
                this.dispatcher = executorNotifier;
                return;
        }
    }

    private final void onCancelled(Task task) {
        if (task.canceled) {
            synchronized (this.lock) {
                if (this.dispatcher == null) {
                    return;
                }
            }
            // The executor call is made after the synchronized block, so lock is not held while
            // the relay is queued or run.
            this.executor.execute(new CancellationRelay(this, 18));
        }
    }

    @Override // app.task.TaskListener
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                onCancelled(task);
                return;
            default:
                if (task.isComplete()) {
                    synchronized (this.lock) {
                        if (this.dispatcher == null) {
                            return;
                        }
                    }
                    this.executor.execute(new CompletionCallback(this, task, 7, false));
                    return;
                }
                return;
        }
    }
}
