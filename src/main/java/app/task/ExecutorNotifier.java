package app.task;

import java.util.concurrent.Executor;

// Hands completed tasks to the executor and passes failures on to the wrapped task
public final class ExecutorNotifier implements TaskListener, OnFailureListener {
    public final int mode;
    public final Executor executor;
    public final CompletionNotifier completionNotifier;
    public final Task task;

    public ExecutorNotifier(Executor executor, CompletionNotifier completionNotifier, Task task, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.completionNotifier = completionNotifier;
        this.task = task;
    }

    /**
     * Failures go to the wrapped task, not to completionNotifier.
     */
    @Override // app.task.OnFailureListener
    public void onFailure(Exception exc) {
        this.task.trySetException(exc);
    }

    @Override // app.task.TaskListener
    public final void onComplete(Task task) {
        // The callback never runs inline and is always queued on the executor. Mode 0 and every
        // other mode pass different codes to CompletionCallback.
        switch (mode) {
            case 0:
                this.executor.execute(new CompletionCallback(this, task, 3, false));
                return;
            default:
                this.executor.execute(new CompletionCallback(this, task, 4, false));
                return;
        }
    }
}
