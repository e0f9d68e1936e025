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
 * ListenerHolder's fields and constructor as the release build had them, with the Firebase
 * Analytics connector's deferred hand-over inlined: events go to a disabled source and to an
 * initial logger until the pending connector arrives. ListenerHolder now uses the served
 * library; this copy reads the library's internals by their release names, so this file
 * stays out of the build.
 */
final class AnalyticsConnectorListenerPart {

  static final class ListenerHolder {
    public volatile EventSource eventSink;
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
}
