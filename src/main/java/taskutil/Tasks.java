/*
 * Builds tasks that are already complete with the given result.
 */
package taskutil;

import tasks.Task;

public class Tasks {
    public static Task forResult(Object result) {
        Task task = new Task();
        task.setResult(result);
        return task;
    }
}
