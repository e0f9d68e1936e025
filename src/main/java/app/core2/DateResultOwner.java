package app.core2;

import app.callback.ResultListener;
import net.dordaren.data.entities.GoalProgress;

/**
 * First step of the date-range load: with the water goal's progress known, it asks for the latest
 * date that holds data, drinks counted when the progress says so.
 */
public final class DateResultOwner implements ResultListener {
    public final RecordLoaderBinder presenter;
    public final ResultListener listener;

    public DateResultOwner(RecordLoaderBinder presenter, ResultListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object o) {
        GoalProgress goalProgress = (GoalProgress) o;
        this.presenter.component.getDefaultRequests().toggleReminders(goalProgress.isAboveGoal, new DateResultHandler(this, goalProgress));
    }
}
