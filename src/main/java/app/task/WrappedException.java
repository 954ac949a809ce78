/*
 * An unchecked exception that carries another Throwable as its cause.
 */
package app.task;

public final class WrappedException extends RuntimeException {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
