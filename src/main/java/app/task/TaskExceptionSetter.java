package app.task;

import R1.y_2;

public final class TaskExceptionSetter {
    public final Task task = new Task();

    /**
     * Only the first completion counts, so later calls return quietly. Listeners are dispatched
     * after the lock is released.
     */
    public final void setException(Exception exception) {
        Task task = this.task;
        task.getClass();
        y_2.e(exception, "Exception must not be null");
        Object lock;
        lock = task.lock;
        synchronized (lock) {
            if (task.completed) {
                return;
            }
            task.completed = true;
            task.exception = exception;
        }
        task.notifier.dispatch(task);
    }
}
