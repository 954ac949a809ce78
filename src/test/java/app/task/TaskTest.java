/*
 * Checks how a Task hands its outcome to listeners and continuations. Most notifiers get an
 * executor that only queues runnables. A test can then assert that nothing was delivered yet, call
 * runQueued and see what arrived in got. Notifiers on TaskDefaults.defaultExecutor deliver during
 * the triggering call, as the asserts made without runQueued show. Cancellation tests use a task
 * already flagged completed and canceled and call its notifier's dispatch by hand.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import org.junit.Test;

public class TaskTest {
    private final List<Runnable> queued = new ArrayList<>();
    /**
     * Queues instead of running, so delivery waits for runQueued.
     */
    private final Executor executor = queued::add;
    private final List<Object> got = new ArrayList<>();

    private void runQueued() {
        queued.forEach(Runnable::run);
        // Clearing after the run keeps a later runQueued from delivering the same calls twice.
        queued.clear();
    }

    private static Task cancelled() {
        Task task = new Task();
        // Sets both flags directly rather than through a trySet call, so callers must dispatch the
        // notifier themselves.
        task.completed = task.canceled = true;
        return task;
    }

    @Test
    public void setExceptionFailsTheTaskOnceAndCallsItsListenersOnTheDefaultExecutor() {
        TaskExceptionSetter setter = new TaskExceptionSetter();
        setter.task.notifier.add(new ListenerNotifier(TaskDefaults.defaultExecutor, (OnFailureListener) got::add));
        Exception first = new IOException("first");
        setter.setException(first);
        // The second exception is ignored, and got holds only the first, delivered once.
        setter.setException(new IOException("second"));
        assertEquals(List.of(first), got);
        assertSame(first, setter.task.exception);
        NullPointerException e = assertThrows(NullPointerException.class, () -> new TaskExceptionSetter().setException(null));
        assertEquals("Exception must not be null", e.getMessage());
    }

    @Test
    public void successListenerGetsTheResultOnItsExecutorOnlyWhenTheTaskSucceeds() {
        Task succeeded = new Task();
        Task failed = new Task();
        Task cancelled = cancelled();
        for (Task task : new Task[] {succeeded, failed, cancelled}) {
            task.notifier.add(new ListenerNotifier(executor, (OnSuccessListener) got::add));
        }
        succeeded.trySetResult(7);
        failed.trySetException(new IOException());
        cancelled.notifier.dispatch(cancelled);
        // Nothing arrives before the queue runs, even though the task already succeeded.
        assertEquals(List.of(), got);
        runQueued();
        assertEquals(List.of(7), got);
    }

    @Test
    public void failureListenerGetsTheExceptionOnlyWhenTheTaskFails() {
        Task failed = new Task();
        Task succeeded = new Task();
        Task cancelled = cancelled();
        for (Task task : new Task[] {failed, succeeded, cancelled}) {
            task.notifier.add(new ListenerNotifier(executor, (OnFailureListener) got::add));
        }
        Exception failure = new IOException();
        failed.trySetException(failure);
        succeeded.trySetResult(1);
        cancelled.notifier.dispatch(cancelled);
        runQueued();
        assertEquals(List.of(failure), got);
    }

    @Test
    public void continuationCompletesItsTaskWithTheValueOrTheWrappedCause() {
        Task source = new Task();
        Task next = new Task();
        source.notifier.add(new ExecutorNotifier(executor, task -> task.result + "!", next, 0));
        source.trySetResult("go");
        // The continuation is queued, so next stays unset until runQueued.
        assertEquals(null, next.result);
        runQueued();
        assertEquals("go!", next.result);

        Task failing = new Task();
        IOException cause = new IOException();
        source = new Task();
        source.notifier.add(new ExecutorNotifier(executor, task -> { throw new WrappedException(cause); }, failing, 1));
        source.trySetResult("go");
        runQueued();
        // The WrappedException is unwrapped, and the next task fails with the cause itself.
        assertSame(cause, failing.exception);

        Task onFailure = new Task();
        // onFailure completes the next task with the cause directly, without going through the
        // queue.
        new ExecutorNotifier(executor, task -> null, onFailure, 0).onFailure(cause);
        assertSame(cause, onFailure.exception);
    }

    @Test
    public void conditionalNotifierRelaysSuccessInMode1AndCancellationInMode0() {
        Task relayed = new Task();
        ExecutorNotifier dispatcher = new ExecutorNotifier(TaskDefaults.defaultExecutor, task -> "relayed " + task.result, relayed, 0);
        Task failed = new Task();
        failed.trySetException(new IOException());
        // A failed task is relayed by neither mode, so relayed stays incomplete.
        new ConditionalNotifier(TaskDefaults.defaultExecutor, dispatcher, 1).onComplete(failed);
        new ConditionalNotifier(TaskDefaults.defaultExecutor, dispatcher, 0).onComplete(failed);
        assertEquals(false, relayed.completed);

        Task succeeded = new Task();
        succeeded.trySetResult("x");
        new ConditionalNotifier(TaskDefaults.defaultExecutor, dispatcher, 1).onComplete(succeeded);
        // Mode 1 relays the success through the dispatcher on the default executor, which has
        // already run by this check.
        assertEquals("relayed x", relayed.result);

        Task cancelledNext = new Task();
        new ConditionalNotifier(TaskDefaults.defaultExecutor, new ExecutorNotifier(executor, task -> null, cancelledNext, 0), 0).onComplete(cancelled());
        assertTrue(cancelledNext.exception instanceof CancellationException);
        // The cancellation reached cancelledNext with nothing queued on the inner notifier's
        // executor.
        assertEquals(List.of(), queued);
    }
}
