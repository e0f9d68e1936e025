package app.core2;

import androidx.core.app.NotificationManagerCompat;

import app.callback.Refreshable;
import app.callback.ResultCallback;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.settings2.AppSetting;

/**
 * Turns fasting off once the running fast, if there was one, is ended: the stored schedule is
 * removed (so fasting counts as not set up), the fasting notification (8000) goes away, the
 * observers hear of it and the screen that asked is told. Ending fails when no fast runs, which is
 * the usual case here, so both outcomes turn fasting off.
 */
public final class TurnOffCallback implements ResultCallback<Object, String> {
    public final FastingPresenter2 presenter;
    public final Refreshable listener;

    public TurnOffCallback(FastingPresenter2 presenter, Refreshable listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object endedFast) {
        turnOff();
    }

    @Override
    public void onError(String message) {
        turnOff();
    }

    private void turnOff() {
        AppPreferences.remove(AppPreferences.fastingSettings);
        NotificationManagerCompat.from(presenter.context).cancel(8000);
        presenter.notifyObservers();
        Modules.get(ScreenView.class).showError(AppSetting.FASTING);
        listener.refresh();
    }
}
