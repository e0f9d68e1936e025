package app.base;

import java.util.List;

import anonymization.UiObserverRegistry;

import app.callback.EventListener;
import app.callback.Refreshable;
import app.core2.LifecycleListener;

/**
 * Base of the app's modules. A module observes the modules it depends on (getDependencies) and
 * passes each change they report on to its own observers, so a screen that observes one module
 * also hears about changes to the data that module is built from.
 */
public abstract class BaseController extends UiObserverRegistry implements Presenter, EventListener, LifecycleListener {
    /**
     * The id of the last change passed on, so a change that reaches this module through two
     * dependencies is passed on once.
     */
    public long lastEventId;

    /**
     * The modules whose changes this module passes on.
     */
    public abstract List<Presenter> getDependencies();

    /**
     * Called by Modules right after the module is created: starts observing the dependencies.
     */
    @Override
    public void onEvent() {
        for (Presenter dependency : getDependencies()) {
            dependency.register(this);
        }
    }

    /**
     * Stops observing the dependencies. Subclasses that observe more call this first.
     */
    public void onDestroy() {
        for (Presenter dependency : getDependencies()) {
            dependency.unregister(this);
        }
    }

    /**
     * A dependency changed: the change is passed on to this module's observers under the same
     * id, once.
     */
    @Override
    public void onDataChanged(long eventId) {
        if (eventId == this.lastEventId) {
            return;
        }
        this.lastEventId = eventId;
        dispatchToObservers(eventId);
    }

    /**
     * Notifies the observers of a change to this module's data, then runs the callbacks of the
     * caller that made the change, in order.
     */
    public final void refreshAll(Refreshable... callbacks) {
        notifyObservers();
        for (Refreshable callback : callbacks) {
            callback.refresh();
        }
    }
}
