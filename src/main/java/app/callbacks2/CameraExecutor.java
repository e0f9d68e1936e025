/*
 * Runs camera work on a thread pool whose size follows the number of available cameras. The pool
 * starts with one thread and an unbounded queue, so tasks run in submission order until
 * updateThreadPoolSize widens it. updateThreadPoolSize also replaces a shut-down pool with a fresh
 * one. The lock keeps that replacement from racing with execute, and every thread comes from one
 * shared factory that names it and raises its priority.
 */
package app.callbacks2;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraExecutor implements Executor {
    /**
     * Static, so the thread counter is shared by every CameraExecutor instance.
     */
    public static final CameraThreadFactory threadFactory = new CameraThreadFactory();
    public ThreadPoolExecutor executor;
    public final Object lock = new Object();

    public static final class CameraThreadFactory implements ThreadFactory {
        public final AtomicInteger threadCounter = new AtomicInteger(0);

        @Override // java.util.concurrent.ThreadFactory
        public final Thread newThread(Runnable runnable) {
            // Each thread raises its Android priority before its first task; setPriority(7) also
            // sets the Java priority.
            Thread thread = new Thread(new PriorityRunnable(runnable));
            thread.setPriority(7);
            Locale locale = Locale.US;
            // The counter makes names unique across all pools, e.g. the first thread is
            // CameraX-core_camera_0.
            thread.setName("CameraX-core_camera_" + this.threadCounter.getAndIncrement());
            return thread;
        }
    }

    public CameraExecutor() {
        // One core and one maximum thread with an unbounded queue; a rejected task goes to a
        // handler that logs and drops it.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory);
        threadPoolExecutor.setRejectedExecutionHandler(new CameraExecutorRejectionHandler());
        this.executor = threadPoolExecutor;
    }

    public final void updateThreadPoolSize(androidx.camera.core.impl.CameraFactory threadConfig) {
        Objects.requireNonNull(threadConfig);
        ThreadPoolExecutor currentExecutor;
        synchronized (this.lock) {
            // A shut-down pool is rebuilt with the same settings, so execute calls after this
            // point are not rejected.
            if (this.executor.isShutdown()) {
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory);
                threadPoolExecutor.setRejectedExecutionHandler(new CameraExecutorRejectionHandler());
                this.executor = threadPoolExecutor;
            }
            currentExecutor = this.executor;
        }
        // The pool gets at least one thread even when no camera IDs are reported; e.g. three IDs
        // give three threads.
        int max = Math.max(1, threadConfig.getAvailableCameraIds().size());
        // The maximum is set before the core size because the pool rejects a core size above its
        // maximum, as when growing from 1 to 3.
        currentExecutor.setMaximumPoolSize(max);
        currentExecutor.setCorePoolSize(max);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        Objects.requireNonNull(runnable);
        // Holding the lock means a task is never handed to a pool while updateThreadPoolSize is
        // swapping it.
        synchronized (this.lock) {
            this.executor.execute(runnable);
        }
    }
}
