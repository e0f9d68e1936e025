/*
 * Keeps a set of listeners and, while at least one is registered, a main-thread Handler. One
 * second after the first listener arrives, that Handler runs a TimerRunnable.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;

public class ReminderTimerHolder implements ListenerRegistrar {
    public Handler handler = null;

    public final HashSet<Listener> listeners = new HashSet<>();

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
        // The handler is created only by an add that finds none running; the listener present then
        // gets an immediate onUpdated, while listeners added later do not.
        if (handler == null && !listeners.isEmpty()) {
            for (Listener callback : listeners) {
                callback.onUpdated();
            }

            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new TimerRunnable(0, this), 1000);
        }
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && handler != null) {
            // Once the last listener leaves, drops any pending TimerRunnable and clears the
            // handler so that a later add starts over.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
