package app.callbacks;

import app.measurement.a9_2;
import app.measurement.j5_2;

/**
 * Library kinds that the release build had merged into TimerRunnable: a scheduler's re-run step
 * and Firebase Analytics' trigger registration. The served libraries hold their own; nothing in
 * the app creates these, and they read library internals known only by their release names, so
 * this file stays out of the build.
 */
final class TimerRunnableLibraryKinds implements Runnable {
    public final int type;
    public final Object target;

    TimerRunnableLibraryKinds(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1 -> {
                c8.b_2 scheduled = (c8.b_2) this.target;
                scheduled.g = false;
                scheduled.e();
            }
            // The trigger is registered only when the eligibility check returns 1; otherwise only
            // a log line is written.
            default -> {
                yb.o2_2 measurement = (yb.o2_2) this.target;
                a9_2 eligibility = measurement.N;
                j5_2 triggerManager = measurement.R;
                yb.o2_2.j(eligibility);
                eligibility.g();
                if (eligibility.B() == 1L) {
                    yb.o2_2.k(triggerManager);
                    triggerManager.g();
                    yb.w_2 trigger = triggerManager.Q;
                    if (trigger != null) {
                        trigger.c();
                    }
                    yb.o2_2.k(triggerManager);
                    // Registration runs on a new thread, so run() returns without waiting for it.
                    Runnable registration = () -> triggerManager.D();
                    new Thread(registration).start();
                } else {
                    yb.j1_2 logger = measurement.K;
                    yb.o2_2.l(logger);
                    logger.N.a("registerTrigger called but app not eligible");
                }
            }
        }
    }
}
