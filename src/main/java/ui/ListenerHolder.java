/*
 * Holds the breadcrumb sink, the handlers queued while that sink is disabled, and the analytics
 * logger, starting with disabled and unavailable placeholders until the deferred analytics
 * connector becomes available.
 */
package ui;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.inject.Deferred;

import app.ui.DelegateCallback;

import java.util.ArrayList;

public final class ListenerHolder {
    /**
     * volatile so that a sink set by another thread is seen by later reads.
     */
    public volatile BreadcrumbSource eventSink;
    /**
     * Handlers registered while eventSink is the disabled placeholder; CallbackAdapter adds to it
     * while holding this object's lock.
     */
    public final ArrayList pendingListeners;
    public volatile AnalyticsEventLogger analyticsListener;

    public ListenerHolder(Deferred<AnalyticsConnector> listener) {
        DisabledBreadcrumbSource disabledSource = new DisabledBreadcrumbSource();
        UnavailableAnalyticsEventLogger initialLogger = new UnavailableAnalyticsEventLogger();
        this.eventSink = disabledSource;
        this.pendingListeners = new ArrayList<>();
        this.analyticsListener = initialLogger;

        // Called back with this holder once the value is available
        DelegateCallback callback = new DelegateCallback(1, this);
        // All fields are set before registering, since the callback receives this holder and may
        // read them.
        listener.whenAvailable(callback);
    }
}
