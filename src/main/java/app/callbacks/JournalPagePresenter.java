/*
 * Presenter for the journal editing page, which loads its status as a chain of callbacks.
 * loadStatus fetches the weight progress; Listener then loads goals from ReminderSettingsView;
 * JournalEntryLoadHandler continues with the goals by tag. Each step hands the earlier state
 * forward, so the activity and the list callback travel the whole chain. setReminderEnabled writes
 * a tag flag straight to GoalTagStore.
 */
package app.callbacks;

import android.content.Context;

import app.listeners.JournalPageListCallback;

import java.util.Arrays;
import java.util.List;

import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.view.activities.EditJournalPageActivity;

import app.base.BaseController;
import app.base.Presenter;
import app.core2.FastingPresenter;
import app.core2.ReminderSettingsView;
import app.core2.WeightService;
import app.core2.GoalTagStore;
import app.di2.Modules;
import app.stats2.StatsConstants;
import app.callback.ResultListener;

public class JournalPagePresenter extends BaseController implements PreferencesView {

    public static final int NONE;

    static {
        NONE = 0;
    }

    @Override
    public final void setReminderEnabled(String name, boolean enabled) {
        Modules.get(GoalTagStore.class).setTagFlag(name, enabled);
    }

    @Override
    public final List<Presenter> getDependencies() {
        return Arrays.asList(Modules.get(GoalTagStore.class), Modules.get(FastingPresenter.class));
    }

    @Override
    public final void loadStatus(Context context, ResultListener<StatsConstants> result) {
        WeightService weightService = Modules.get(WeightService.class);
        // Both casts assume the caller is an EditJournalPageActivity passing a
        // JournalPageListCallback; any other type throws ClassCastException.
        EditJournalPageActivity activity = (EditJournalPageActivity) context;
        JournalPageListCallback callback = (JournalPageListCallback) result;
        weightService.loadProgress(new Listener(activity, callback));
    }

    /** Keeps the page and its callback while the progress is loaded. */
    public static final class Listener implements ResultListener {

        public final EditJournalPageActivity activity;
        public final JournalPageListCallback callback;

        public Listener(EditJournalPageActivity activity, JournalPageListCallback callback) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public final void onResult(Object result) {
            // The result is assumed to be GoalProgress2; it is kept by the next handler alongside
            // this listener.
            GoalProgress2 progress = (GoalProgress2) result;
            Modules.get(ReminderSettingsView.class).loadGoals(new JournalEntryLoadHandler(this, progress));
        }
    }
}
