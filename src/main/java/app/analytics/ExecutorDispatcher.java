/*
 * Wraps a plain Executor as a coroutine dispatcher that also supports delays. Blocks are sent to
 * the executor; when it rejects one, the coroutine's job is cancelled with a CancellationException
 * whose cause is the rejection, and the block still runs on the shared IO scheduler. Timeouts and
 * delayed resumes are scheduled on the executor only when it is a ScheduledExecutorService;
 * otherwise, or when scheduling is rejected, they go to DefaultExecutor. Two dispatchers are equal
 * when they wrap the same executor instance, and close shuts that executor down.
 */
package app.analytics;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.ConcurrentKt;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CancelFutureOnCancel;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.DisposableFutureHandle;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ResumeUndispatchedRunnable;

public final class ExecutorDispatcher extends ExecutorCoroutineDispatcher implements Delay {
    public final Executor executor;
    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        Method policySetter = ConcurrentKt.REMOVE_FUTURE_ON_CANCEL;
        // Turns the executor option on through reflection when available; failures are ignored.
        try {
            // Only a ScheduledThreadPoolExecutor gets the option; any other executor is left as it
            // is.
            ScheduledThreadPoolExecutor scheduledExecutor = executor instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executor : null;
            if (scheduledExecutor != null) {
                Method setter = ConcurrentKt.REMOVE_FUTURE_ON_CANCEL;
                if (setter != null) {
                    // The setter is passed true; a null setter skips the call, and any reflection
                    // error is swallowed by the catch below, so construction does not fail at this
                    // step.
                    setter.invoke(scheduledExecutor, Boolean.TRUE);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        try {
            // Rejection is the only failure handled here; any other exception from execute reaches
            // the caller.
            this.executor.execute(block);
        } catch (RejectedExecutionException e) {
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            // The job is cancelled first so it carries the rejection as its cause; the block is
            // still dispatched below, so it is not dropped.
            JobKt.cancel(context, cancellationException);
            CoroutineDispatcher defaultScheduler = Dispatchers.getIO();
            DefaultIoScheduler.INSTANCE.dispatch(context, block);
        }
    }

    @Override
    public final void close() {
        Executor executor = this.executor;
        ExecutorService executorService = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        // Only an ExecutorService can be shut down; a bare Executor is left running, and shutdown
        // lets tasks already submitted finish.
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares executors by reference, matching the identity hash used by hashCode.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }

    @Override
    public final DisposableHandle invokeOnTimeout(final long timeMillis, final Runnable timedRunnable, final CoroutineContext context) {
        ScheduledFuture schedule = null;
        final Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        if (scheduledExecutorService != null) {
            try {
                // On success the future is wrapped so that disposing the returned handle cancels
                // it.
                schedule = scheduledExecutorService.schedule(timedRunnable, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                // The job is cancelled, yet the timeout is still registered with DefaultExecutor
                // below because schedule stays null.
                JobKt.cancel(context, cancellationException);
            }
        }
        // Falls back to the shared timer when the executor could not schedule the task.
        if (schedule != null) {
            return new DisposableFutureHandle(schedule);
        }
        return DefaultExecutor.INSTANCE.invokeOnTimeout(timeMillis, timedRunnable, context);
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuationTask) {
        ScheduledFuture schedule = null;
        final Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        if (scheduledExecutorService != null) {
            // The runnable resumes the continuation through this dispatcher when the delay ends.
            final ResumeUndispatchedRunnable block = new ResumeUndispatchedRunnable(this, continuationTask);
            final CoroutineContext context = continuationTask.getContext();
            try {
                schedule = scheduledExecutorService.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                JobKt.cancel(context, cancellationException);
            }
        }
        if (schedule != null) {
            // Cancelling the continuation then cancels the scheduled future, so a cancelled delay
            // does not fire later.
            continuationTask.setCancellationHandler(new CancelFutureOnCancel(schedule));
            return;
        }
        // Reached for executors that cannot schedule and after a rejection; DefaultExecutor then
        // owns the delay.
        DefaultExecutor.INSTANCE.scheduleResumeAfterDelay(timeMillis, continuationTask);
    }
}
