package app.base;

import anonymization.ObserverRegistry;

import observation.Observer;

/**
 * A module of the app (see Modules): observers register with it to hear about changes to its
 * data, and it is itself notified when a module it depends on changes.
 */
public interface Presenter extends Observer, ObserverRegistry {
    /**
     * Called on the main thread when a module this one observes has changed. eventId identifies
     * the change, so one change that arrives through several modules is handled once.
     */
    void onDataChanged(long eventId);
}
