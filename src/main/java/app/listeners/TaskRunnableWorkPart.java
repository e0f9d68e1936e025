package app.listeners;

import kotlin.jvm.internal.Intrinsics;

/**
 * A WorkManager step that starts a worker's coroutine job once, when work is pending, which the
 * release build had merged into TaskRunnable as its kind 1. The served work-runtime holds its own;
 * it reads WorkManager and coroutine internals known only by their release names and nothing in the
 * app posts that kind, so this file stays out of the build.
 */
final class TaskRunnableWorkPart implements Runnable {
    public final int kind;
    public final Object owner;

    TaskRunnableWorkPart(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                g7.k0_2 worker = (g7.k0_2) this.owner;
                // The flag is flipped only by a run where c is positive, so a run without pending
                // work leaves the job for a later run.
                boolean hasPending = worker.c > 0;
                // Starts the job only once
                if (hasPending && worker.p.compareAndSet(false, true)) {
                    vi.d_2 coroutineScope = worker.l.a;
                    if (coroutineScope == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                        throw null;
                    }
                    o8.a_2.f(coroutineScope, worker.s, null, new g7.i0_2(worker, null), 2);
                }
                return;
        }
    }
}
