/*
 * Reports a permission answer by refreshing the presenter. A grant and a denial both call refresh,
 * so the presenter must read the permission state itself.
 */
package app.listeners;

import app.callback.Refreshable;
import app.ui4.PermissionRequester;

public final class PresenterForwarder implements PermissionRequester.PermissionCallback {

// --- final fields ---
  public final Refreshable presenter;

    public PresenterForwarder(Refreshable presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onGranted() {
        presenter.refresh();
    }

    @Override
    public final void onDenied() {
        presenter.refresh();
    }
}
