package ui;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import analytics.InitialEventLogger;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import app.ui.DelegateCallback;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.components.OptionalProvider;
import java.util.ArrayList;

/**
 * ListenerHolder's fields and constructor as the release build had them, with the Firebase
 * Analytics connector's deferred hand-over inlined: events go to a disabled source and to an
 * initial logger until the pending connector arrives. ListenerHolder now uses the served
 * library; this copy reads OptionalProvider, which the served firebase-components keeps
 * package-private, and an InitialEventLogger that exists nowhere in the tree, so this file
 * stays out of the build.
 */
final class AnalyticsConnectorListenerPart {

  static final class ListenerHolder {
    public volatile BreadcrumbSource eventSink;
    public volatile AnalyticsEventLogger analyticsListener;

    public ListenerHolder(Deferred<AnalyticsConnector> listener) {
        DisabledBreadcrumbSource disabledSource = new DisabledBreadcrumbSource();
        InitialEventLogger initialLogger = new InitialEventLogger(0);
        this.eventSink = disabledSource;
        this.pendingListeners = new ArrayList<>();
        this.analyticsListener = initialLogger;

        // Called back with this holder once the value is available
        DelegateCallback callback = new DelegateCallback(1, this);
        // The listener must be a PendingValueImpl, or this cast throws.
        OptionalProvider pendingValue = (OptionalProvider) listener;
        pendingValue.whenAvailable(callback);
    }
  }
}
