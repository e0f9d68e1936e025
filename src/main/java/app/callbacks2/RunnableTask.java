package app.callbacks2;

import androidx.camera.core.impl.ImageReaderProxy;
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
        switch (this.kind) {
            // Kind 0 passes the reader in first to the listener in second.
            case 0:
                androidx.camera.core.d_2 reader = (androidx.camera.core.d_2) this.first;
                ((ImageReaderProxy.OnImageAvailableListener) this.second).j(reader);
                return;
            case 1:
                Runnable runnable = (Runnable) this.first;
                g7.n0_2 completion = (g7.n0_2) this.second;
                // The finally block makes completion.a() run even when runnable throws. The
                // exception still propagates.
                try {
                    runnable.run();
                    return;
                } finally {
                    completion.a();
                }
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
                    // Each polled task is removed whether or not its condition holds. z records
                    // whether any condition was met.
                    if (priorityQueue.poll().condition.check()) {
                        z = true;
                        break;
                    }
                }
                // Cancels whatever remains, which includes tasks left unpolled once a met
                // condition stopped the scan.
                taskQueue.clear();
                goalRefreshCallback.onResult(z);
                return;
        }
    }
}
