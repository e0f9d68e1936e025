package app.callbacks;

import java.util.ArrayList;

/**
 * The once-a-second tick of a ReminderTimerHolder (kind 0): while the holder still runs its
 * handler, every registered listener is updated and the next tick is posted.
 */
public final class ReminderTickRunnable implements Runnable {
    public final int kind;
    public final ReminderTimerHolder holder;

    public ReminderTickRunnable(int kind, ReminderTimerHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // A handler cleared by removeListener means the last listener left: the ticks stop.
        if (this.holder.handler == null) {
            return;
        }
        // A copy, so a listener may unregister itself while being updated.
        for (ListenerRegistrar.Listener listener : new ArrayList<>(this.holder.listeners)) {
            listener.onUpdated();
        }
        if (this.holder.handler != null) {
            this.holder.handler.postDelayed(this, 1000);
        }
    }
}
