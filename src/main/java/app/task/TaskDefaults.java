package app.task;

import java.util.concurrent.Executor;

/**
 * Process-wide statics, each created once when the class loads.
 */
public abstract class TaskDefaults {
    public static final Object taskLock = new Object();
    /** Runs each command at once on the calling thread. */
    public static final Executor defaultExecutor = Runnable::run;
}
