/*
 * Delivers one change event to one observer when UiObserverRegistry's main-thread handler runs it.
 * It rechecks the registry's live set at that moment, so an observer removed after posting but
 * before running gets nothing. Observer types other than the two handled are skipped.
 */
package anonymization;

import java.util.HashSet;

import observation.Observer;

import app.base.Presenter;

public final class ObserverNotifier implements Runnable {
    public final UiObserverRegistry registry;
    public final Observer observer;
    public final long eventId;

    public ObserverNotifier(UiObserverRegistry registry, Observer observer, long eventId) {
        this.registry = registry;
        this.observer = observer;
        this.eventId = eventId;
    }

    @Override
    public final void run() {
        HashSet observers = this.registry.observers;
        // Check if observer is still registered.
        Observer observer = this.observer;
        if (observers.contains(observer)) {
            // Refreshable is tested first, so an observer that is also a Presenter gets onRefresh
            // and never sees the event id.
            if (observer instanceof Refreshable) {
                ((Refreshable) observer).onRefresh();
            } else if (observer instanceof Presenter) {
                ((Presenter) observer).onDataChanged(this.eventId);
            }
        }
    }
}
