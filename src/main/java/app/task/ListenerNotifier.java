/*
 * Wraps either a success or a failure listener and queues a CompletionCallback when a task
 * finishes. The constructor used fixes mode: the OnSuccessListener one sets 0 and passes on tasks
 * whose isComplete() holds, with code 5. The OnFailureListener one sets 1 and passes on tasks that
 * are neither complete nor canceled, with code 6.
 */
package app.task;

import java.util.concurrent.Executor;

public final class ListenerNotifier implements TaskListener {
    public final int mode;
    public final Object lock;
    public final Executor executor;
    public final Object listener;

    public ListenerNotifier(Executor executor, OnSuccessListener onSuccessListener) {
        this.mode = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    private final void notifySuccess(Task task) {
        // Only the null check runs under lock; the executor call follows outside it, so the
        // callback never runs while lock is held.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new CompletionCallback(this, task, 5, false));
    }

    @Override // app.task.TaskListener
    public final void onComplete(Task task) {
        switch (mode) {
            case 0:
                if (task.isComplete()) {
                    notifySuccess(task);
                }
                return;
            default:
                if (task.isComplete() || task.canceled) {
                    return;
                }
                synchronized (this.lock) {
                    if (this.listener == null) {
                        return;
                    }
                }
                this.executor.execute(new CompletionCallback(this, task, 6, false));
                return;
        }
    }

    public ListenerNotifier(Executor executor, OnFailureListener onFailureListener) {
        this.mode = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onFailureListener;
    }
}
