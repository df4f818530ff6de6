/*
 * Runs a TaskCallable as a cancellable FutureTask that sorts by priority and reports progress to a
 * TaskCallback under the task's id. A shared lock must be set once before run; run executes the
 * task while holding it and notifies one waiter afterwards. When the future completes, done sends
 * the result to onSucceed or onFailed, or wraps a thrown cause into a failed TaskResult unless
 * cancelled. It then finishes the task and calls onFinish. Ordering compares the tasks' Priority
 * values first and the int set by setPriority second.
 */
package app.task;

import cancel.Cancelable;
import core.BaseTask;
import core.Priority;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Prioritizable FutureTask
 *
 */
final class PrioritizedTask extends FutureTask implements Cancelable, Comparable {
    private final int id;
    private final TaskCallback callback;
    private TaskCallable callable;
    private int priority;
    private boolean started;
    private Object lock;

    public PrioritizedTask(TaskCallable callable, int id, TaskCallback callback) {
        super(callable);
        this.callable = callable;
        this.id = id;
        this.callback = callback;
    }

    /**
     * Compare the priority of the tasks
     */
    public int comparePriority(PrioritizedTask another) {
        // For different Priority values the ordinals are subtracted in reverse, so a higher
        // ordinal sorts first: ordinals 2 for this and 0 for another give 0 - 2 = -2, placing this
        // task ahead. For equal Priority, the smaller setPriority value sorts first.
        BaseTask task = callable.getTask();
        BaseTask otherTask = another.callable.getTask();
        Priority priorityServer1 = task.getPriority();
        Priority priorityServer2 = otherTask.getPriority();
        if (priorityServer1 == priorityServer2) {
            return this.priority - another.priority;
        }
        return priorityServer2.ordinal() - priorityServer1.ordinal();
    }

    public void setLock(Object lock) {
        // The lock can be set only once; a second call throws even if the same object is passed.
        if (this.lock != null) {
            throw new IllegalStateException("The lock has been set.");
        }
        this.lock = lock;
    }

    /**
     * Maps Cancelable's cancel to FutureTask.cancel(true), which interrupts the running thread if
     * the task has started.
     */
    @Override
    public void cancel() {
        // Cancel and interrupt
        cancel(true);
    }

    @Override
    public int compareTo(Object another) {
        // The cast means comparing against anything other than a PrioritizedTask throws
        // ClassCastException.
        return comparePriority((PrioritizedTask) another);
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    protected void done() {
        try {
            // get() does not block here because done runs after completion. The cast requires the
            // callable to have returned a CallHistoryAdapter; a null result fails at isSucceed and
            // falls to the generic catch.
            CallHistoryAdapter result = (CallHistoryAdapter) get();
            if (result.isSucceed()) {
                // succeeded
                callback.onSucceed(id, result);
            } else {
                // error
                callback.onFailed(id, result);
            }
        } catch (CancellationException e) {
            // A task cancelled before run never sent onStart, so it is sent here and the callback
            // still sees onStart before the onFinish below. Cancellation itself reports no
            // failure.
            if (!started) {
                // Cancelled before started
                started = true;
                callback.onStart(id);
            }
        } catch (ExecutionException e) {
            // Caught an exception by task
            Throwable cause = e.getCause();
            // A task cancelled while running reports no failure. Otherwise the cause becomes the
            // TaskResult's exception, and a cause that is not an Exception, such as an Error or
            // null, is wrapped in a new Exception.
            if (!isCancelled()) {
                // We must make sure it is not cancelled yet
                if (cause != null && cause instanceof Exception) {
                    Exception e2 = (Exception) cause;
                    TaskResult result = new TaskResult(
                            callable.getTask(),
                            false, null, null, 0L, e2);
                    callback.onFailed(id, result);
                } else {
                    Exception e2 = new Exception(cause);
                    TaskResult result = new TaskResult(
                            callable.getTask(),
                            false, null, null, 0L, e2);
                    callback.onFailed(id, result);
                }
            }
        } catch (Exception e) {
            // Any other exception is reported as a failed TaskResult unless the task was
            // cancelled; this includes a wrong result type or an exception thrown by onSucceed or
            // onFailed.
            if (!isCancelled()) {
                // We must make sure it is not cancelled yet
                TaskResult result = new TaskResult(
                        callable.getTask(),
                        false, null, null, 0L, e);
                callback.onFailed(id, result);
            }
        }
        // Runs after every catch branch, so the task is finished and onFinish sent whether it
        // succeeded, failed or was cancelled.
        callable.getTask().finish();
        callback.onFinish(id);
    }

    @Override
    public void run() {
        // setLock must be called first; run refuses to start without it.
        if (lock == null) {
            throw new IllegalStateException("The lock is null.");
        }
        // Holding the lock for the whole run serializes tasks that share it. start and onStart
        // come before super.run, and on normal completion done fires inside super.run, so onFinish
        // is sent before the lock is released.
        synchronized (lock) {
            callable.getTask().start();
            started = true;
            callback.onStart(id);
            super.run();
            // notify wakes only one thread waiting on the same lock.
            lock.notify(); // wake a thread waiting on the lock
        }
    }
}
