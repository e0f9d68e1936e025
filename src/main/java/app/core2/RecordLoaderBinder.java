package app.core2;

import app.callback.ResultListener;
import app.di2.Modules;
import app.query.Fetcher;
import net.dordaren.data.entities.GoalProgress;

public final class RecordLoaderBinder implements Fetcher {
    public final AppComponent component;

    public RecordLoaderBinder(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void fetch(ResultListener listener) {
        // Goal progress loads first because the entries query needs its isAboveGoal flag, so the
        // second load can only start inside this callback.
        Modules.get(ReminderSettingsView.class).loadEntries(new ResultListener() {
            @Override
            public final void onResult(Object o) {
                GoalProgress goalProgress = (GoalProgress) o;
                RecordLoaderBinder.this.component.getDataRepository().findEntries(goalProgress.isAboveGoal, new DateResultHandler(this, goalProgress));
            }
        });
    }
}
