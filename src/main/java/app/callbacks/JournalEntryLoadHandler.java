/*
 * Next step after the weight progress is loaded. It receives a GoalProgress and asks GoalTagStore
 * for the goals by tag. The PreferenceMapHandler it passes holds this handler and that result, so
 * the listener and the earlier progress travel on with it.
 */
package app.callbacks;

import app.core2.GoalTagStore;
import app.di2.Modules;
import app.callback.ResultListener;

import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.GoalProgress2;

public final class JournalEntryLoadHandler implements ResultListener {

    public final JournalPagePresenter.Listener listener;
    public final GoalProgress2 progress;

    public JournalEntryLoadHandler(JournalPagePresenter.Listener listener, GoalProgress2 progress) {
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public final void onResult(Object result) {
        Modules.get(GoalTagStore.class).loadGoalsByTag(new PreferenceMapHandler(this, (GoalProgress) result));
    }
}
