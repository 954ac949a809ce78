package app.task;

public final class TaskExceptionSetter {
    public final Task task = new Task();

    /**
     * Only the first completion counts, so later calls return quietly.
     */
    public final void setException(Exception exception) {
        this.task.trySetException(exception);
    }
}
