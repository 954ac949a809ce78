/*
 * Called with a finished task by ListenerQueue.dispatch and by CompletionCallback's dispatcher
 * branch.
 */
package app.task;

public interface TaskListener {
    void onComplete(Task task);
}
