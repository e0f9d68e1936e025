/*
 * Raises the current thread's Android priority to -3 before running the wrapped task; the priority
 * stays raised after the task ends.
 */
package app.callbacks2;

public final class PriorityRunnable implements Runnable {
    public final Runnable delegate;

    public PriorityRunnable(Runnable runnable) {
        this.delegate = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        android.os.Process.setThreadPriority(-3);
        this.delegate.run();
    }
}
