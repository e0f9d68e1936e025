/*
 * Runnable that tests queued conditions in priority order, clears the queue, then tells a goal
 * refresh callback whether any condition passed.
 */
package app.callbacks2;

import app.model2.TaskQueue;
import app.model2.QueuedTask;
import app.ui4.GoalRefreshCallback;

import java.util.PriorityQueue;

public final class RunnableTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public RunnableTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Every kind takes this branch, so first must be a TaskQueue and second a
        // GoalRefreshCallback.
        switch (this.kind) {
            default:
                TaskQueue taskQueue = (TaskQueue) this.first;
                GoalRefreshCallback goalRefreshCallback = (GoalRefreshCallback) this.second;
                PriorityQueue<QueuedTask> priorityQueue = taskQueue.tasks;
                boolean z = false;
                // Drains the queue until a task's condition is met or the queue is empty.
                while (true) {
                    if (priorityQueue.peek() == null) {
                        break;
                    }
                    if (priorityQueue.poll().condition.check()) {
                        z = true;
                        break;
                    }
                }
                // Clearing drops any tasks left unchecked after an early match: with queue [fail,
                // pass, x] the result is true and x is discarded.
                taskQueue.clear();
                goalRefreshCallback.onResult(z);
                return;
        }
    }
}
