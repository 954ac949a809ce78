/*
 * Runs on the executor a notifier hands it to and routes a finished task by code to one of three
 * notifier kinds, casting the stored notifier to match. A code that doesn't fit the notifier's
 * kind fails with ClassCastException. Codes 3 and 4 complete a continuation task, 5 and 6 give the
 * result or the exception to a single listener, and any other code takes the dispatcher branch.
 */
package app.task;

/**
 * The call back that a notifier queues on its executor for a completed task, chosen by code: 3
 * and 4 continue an ExecutorNotifier, 5 and 6 call a ListenerNotifier's success or failure
 * listener, 7 relays to a ConditionalNotifier's dispatcher. The flag is read by no code.
 */
public final class CompletionCallback implements Runnable {
    public final Object notifier;
    public final Task task;
    public final int code;

    public CompletionCallback(Object notifier, Task task, int code, boolean flag) {
        this.notifier = notifier;
        this.task = task;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 3:
            case 4: {
                ExecutorNotifier continuation = (ExecutorNotifier) this.notifier;
                try {
                    // The continuation's value comes from completionNotifier.then on the finished
                    // task; trySetResult does nothing if the continuation task has already
                    // completed.
                    continuation.task.trySetResult(continuation.completionNotifier.then(this.task));
                } catch (WrappedException e) {
                    // Only a WrappedException becomes a failure, carrying its cause; any other
                    // exception thrown by then leaves run. The cause must be an Exception, or the
                    // cast fails.
                    continuation.task.trySetException((Exception) e.getCause());
                }
                return;
            }
            case 5:
            case 6: {
                ListenerNotifier listenerNotifier = (ListenerNotifier) this.notifier;
                Object listener;
                synchronized (listenerNotifier.lock) {
                    listener = listenerNotifier.listener;
                }
                // Called after the lock is released.
                if (listener == null) {
                    return;
                }
                // Code 5 passes the task's result and code 6 its exception, whichever one the task
                // actually holds.
                if (this.code == 5) {
                    ((OnSuccessListener) listener).onSuccess(this.task.result);
                } else {
                    ((OnFailureListener) listener).onFailure(this.task.exception);
                }
                return;
            }
            // Every code other than 3 to 6 lands here, 7 included.
            default: {
                ConditionalNotifier relay = (ConditionalNotifier) this.notifier;
                TaskListener dispatcher;
                synchronized (relay.lock) {
                    dispatcher = relay.dispatcher;
                }
                // The dispatcher is read under the lock and called after it is released, as in the
                // listener branch.
                if (dispatcher != null) {
                    dispatcher.onComplete(this.task);
                }
            }
        }
    }
}
