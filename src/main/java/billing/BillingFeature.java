/*
 * Marker type for billing components that follow the app lifecycle through LifecycleListener.
 */
package billing;

import app.core2.LifecycleListener;

public interface BillingFeature extends LifecycleListener {
}
