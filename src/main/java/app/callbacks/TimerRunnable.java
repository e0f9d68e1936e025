/*
 * Runnable whose work is chosen by type; only type 0 does anything, and other types return without
 * effect.
 */
package app.callbacks;

import android.os.Handler;

/**
 * The cast in each case requires target to match the type passed in. Kind 0 is the one-second
 * ticker of a ReminderTimerHolder.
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
                ReminderTimerHolder reminderTimerHolder = (ReminderTimerHolder) this.target;

                Handler handler = reminderTimerHolder.handler;
                if (handler != null) {
                    // Reposting first keeps the one-second tick scheduled even if a listener
                    // throws; when the holder's handler is null the runnable is not reposted, so
                    // ticking stops and the case is logged.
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
        }

    }
}
