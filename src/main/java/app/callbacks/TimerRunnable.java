package app.callbacks;

import android.os.Handler;

import app.measurement.a9_2;
import app.measurement.j5_2;

/**
 * The cast in each case requires target to match the type passed in.
 */
public final class TimerRunnable implements Runnable {

    public final int type;
    public final Object target;

    public TimerRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0 -> {
                // Ticks once a second for as long as the holder keeps a handler; a null handler
                // ends the loop.
                ReminderTimerHolder reminderTimerHolder = (ReminderTimerHolder) this.target;

                Handler handler = reminderTimerHolder.handler;
                if (handler != null) {
                    // Reposted before listeners run, so a listener that throws does not stop the
                    // next tick.
                    handler.postDelayed(this, 1000L);

                    var it = reminderTimerHolder.listeners.iterator();

                    while (it.hasNext()) {
                        ListenerRegistrar.Listener listener = (ListenerRegistrar.Listener) it.next();
                        listener.onUpdated();
                    }
                } else {
                    com.google.gson.internal.ErrorLogger.log("Timer handler is null. Suspicious!");
                }
            }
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
