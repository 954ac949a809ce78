/*
 * Collects listeners under a lock and hands the whole collection to a single dispatch.
 */
package app.task;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners queued on a task, each called once when the task is done.
 */
public final class ListenerQueue {
    private final List<TaskListener> listeners = new ArrayList<>();

    public final void add(TaskListener listener) {
        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }

    public final void dispatch(Task task) {
        List<TaskListener> queued;
        synchronized (this.listeners) {
            // The queue is copied and emptied under the lock and the listeners run outside it.
            // Each listener therefore runs once, and any listener added while they run waits for
            // the next dispatch.
            queued = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        for (TaskListener listener : queued) {
            listener.onComplete(task);
        }
    }
}
