package app.core2;

import app.callback.ResultListener;
import app.di2.Modules;
import app.query.Fetcher;

/**
 * Loads the range of dates that hold data, as a pair of the earliest and the latest date.
 */
public final class RecordLoaderBinder implements Fetcher {
    public final AppComponent component;

    public RecordLoaderBinder(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void fetch(ResultListener listener) {
        // Goal progress loads first because the entries query needs its isAboveGoal flag, so the
        // second load can only start inside this callback.
        Modules.get(ReminderSettingsView.class).loadEntries(new DateResultOwner(this, listener));
    }
}
