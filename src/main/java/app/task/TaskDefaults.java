package app.task;

import f.o_2;

/**
 * Process-wide statics, each created once when the class loads.
 */
public abstract class TaskDefaults {
    public static final L0.b_2 taskLock = new L0.b_2();
    public static final o_2 defaultExecutor = new o_2(1);
}
