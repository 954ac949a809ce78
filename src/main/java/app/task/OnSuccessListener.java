/*
 * Receives a finished task's result when CompletionCallback runs with code 5.
 */
package app.task;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
