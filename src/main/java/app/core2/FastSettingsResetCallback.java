/*
 * Clears the stored fasting settings and refreshes one refreshable through the presenter, whatever
 * the outcome of the request it listens to.
 */
package app.core2;

import app.callback.Refreshable;
import app.callback.ResultCallback;
import app.di2.AppPreferences;
import app.listeners.HttpTransportCallbacks;

public final class FastSettingsResetCallback implements ResultCallback {
    public final FastingPresenter2 presenter;
    public final HttpTransportCallbacks refreshable;

    public FastSettingsResetCallback(FastingPresenter2 fastingPresenter2, HttpTransportCallbacks httpTransportCallbacks) {
        this.presenter = fastingPresenter2;
        this.refreshable = httpTransportCallbacks;
    }

    @Override
    public final void onError(Object obj) {
        // Error and success take the same steps, so a failed request still writes null to the
        // fasting settings.
        AppPreferences.write(AppPreferences.fastingSettings, null);
        Refreshable[] refreshables = {this.refreshable};
        int i = FastingPresenter2.DEFAULT_INDEX;
        // refreshAll receives a one-element array holding only this callback's refreshable.
        this.presenter.refreshAll(refreshables);
    }

    @Override
    public final void onSuccess(Object obj) {
        AppPreferences.write(AppPreferences.fastingSettings, null);
        Refreshable[] refreshables = {this.refreshable};
        int i = FastingPresenter2.DEFAULT_INDEX;
        this.presenter.refreshAll(refreshables);
    }
}
