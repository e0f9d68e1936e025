/*
 * Holds a set of observers and fans each notification out as a separate ObserverNotifier posted to
 * a main-looper Handler. Because delivery is posted, callbacks run only after the loop has
 * finished, so observers may unregister themselves without disturbing the iteration. Calls from
 * any other thread only log a message and post nothing, though notifyObservers still consumes and
 * returns a new id.
 */
package anonymization;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.internal.ErrorLogger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

import observation.Observer;

public class UiObserverRegistry implements ObserverRegistry {
    /**
     * Shared by every instance, so ids rise across all registries; the first id handed out is 1.
     */
    public static final AtomicLong nextId = new AtomicLong(0);

    // A set, so each registered observer is notified once.
    public final HashSet observers = new HashSet();

    public final Handler handler;

    public UiObserverRegistry() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void register(Observer observer) {
        this.observers.add(observer);
    }

    @Override
    public final void unregister(Observer observer) {
        this.observers.remove(observer);
    }

    public long notifyObservers() {
        long eventId = nextId.incrementAndGet();
        dispatchToObservers(eventId);
        return eventId;
    }

    public final void dispatchToObservers(long eventId) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Iterator itr = this.observers.iterator();

            while (itr.hasNext()) {
                Observer observer = (Observer) itr.next();
                this.handler.post(new ObserverNotifier(this, observer, eventId));
            }

        } else {
            ErrorLogger.log("Notify observers should be called from UI thread only!");
        }
    }
}
