/*
 * One step of a task chain: CompletionCallback makes the value returned here the result of the
 * next task.
 */
package app.task;

/**
 * Turns a completed task into the value of the next one. A WrappedException thrown here carries
 * the cause that the next task fails with.
 */
public interface CompletionNotifier {
    Object then(Task task);
}
