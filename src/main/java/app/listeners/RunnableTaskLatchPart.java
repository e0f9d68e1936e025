package app.listeners;

import com.google.android.material.timepicker.e_2;
import java.util.concurrent.CountDownLatch;

/**
 * A library task runner (run a task, then count down the latch its caller waits on) that the
 * release build had merged into RunnableTask as its default kind. It runs a task type known only by
 * its release name and nothing in the app posts that kind, so this file stays out of the build.
 */
final class RunnableTaskLatchPart implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                e_2 task = (e_2) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                // The latch is released even when the task fails.
                try {
                    task.run();
                    return;
                } finally {
                    // Threads waiting on the latch are not left blocked. Any exception from the
                    // task still propagates after the count-down.
                    countDownLatch.countDown();
                }
        }
    }
}
