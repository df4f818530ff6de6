/*
 * Wraps a Task as a Callable whose call hands it to the shared TaskDispatcher and returns the
 * dispatcher's CallHistoryAdapter result.
 */
package app.task;

import java.util.concurrent.Callable;

/**
 * Callable for tasks
 *
 */
public class TaskCallable implements Callable {
    private final Task task;

    public TaskCallable(Task task) {
        this.task = task;
    }

    @Override
    public CallHistoryAdapter call() {
        return TaskDispatcher.INSTANCE.execute(task);
    }

    public Task getTask() {
        return task;
    }

}
