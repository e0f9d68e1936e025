package ui;

import analytics.EventLogger;
import analytics.InitialEventLogger;

import connector.AnalyticsBridge;

import app.ui.DelegateCallback;

import events.DisabledEventSource;
import events.EventSource;

import inject.PendingValue;

import injectimpl.PendingValueImpl;

import java.util.ArrayList;

/**
 * Until the pending value arrives, events go to a disabled source, handlers are queued in
 * pendingListeners and analytics go to an initial logger.
 */
public final class ListenerHolder {
    /**
     * These fields are volatile so a replacement made by the callback is seen by other threads
     * without a lock.
     */
    public volatile EventSource eventSink;
    public final ArrayList pendingListeners;
    public volatile EventLogger analyticsListener;

    public ListenerHolder(PendingValue<AnalyticsBridge> listener) {
        DisabledEventSource disabledSource = new DisabledEventSource();
        InitialEventLogger initialLogger = new InitialEventLogger(0);
        this.eventSink = disabledSource;
        this.pendingListeners = new ArrayList<>();
        this.analyticsListener = initialLogger;

        // Called back with this holder once the value is available
        DelegateCallback callback = new DelegateCallback(1, this);
        // The listener must be a PendingValueImpl, or this cast throws.
        PendingValueImpl pendingValue = (PendingValueImpl) listener;
        pendingValue.whenAvailable(callback);
    }
}
