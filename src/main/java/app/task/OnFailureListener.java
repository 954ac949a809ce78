/*
 * Receives the exception of a failed task when CompletionCallback runs with code 6.
 */
package app.task;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
