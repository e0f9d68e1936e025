/*
 * Pairs an owner with a payload and gives each interface method its own reading of that pair. One
 * method finishes a form after a cancel step, one loads success weeks, one checks goal completion,
 * and one schedules a sync. Each method casts both fields, so an instance only works for the
 * method whose types it was built with.
 */
package app.listeners;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import app.callback.ActionCallback;
import app.callback.Loader;
import app.callback.Refreshable;
import app.data.store.DatedRecord;
import app.core2.AppDatabaseAccess;
import app.ui4.GoalSaveCallback;
import app.sync.WelraTroRequest;
import app.model2.QueuedTask;
import app.welratro.AssetsSyncModule;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.FormAiActivity;

public final class PairedCallback implements ActionCallback, QueuedTask.Condition, Loader, Refreshable {

// --- final fields ---
  public final Object owner;
// --- final fields ---
  public final Object payload;

    public PairedCallback(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onAction() {
        ConfirmResultHandler owner = (ConfirmResultHandler) this.owner;
        Runnable payload = (Runnable) this.payload;
        // The cancel runnable runs before the form is finished, in the same order as
        // ConfirmResultHandler's direct path.
        payload.run();
        FormAiActivity formActivity = owner.activity;
        formActivity.finishActivity();
    }

    @Override
    public Object load() {
        AppDatabaseAccess owner = (AppDatabaseAccess) this.owner;
        Goal payload = (Goal) this.payload;
        // Rows are looked up by the goal's success-weeks id.
        Collection<DatedRecord> roomSuccessWeeks = owner.database.goalSuccessWeekDao().findByName(payload.getSuccessWeeksId());
        ArrayList arrayList = new ArrayList();
        if (roomSuccessWeeks != null) {
            Iterator<DatedRecord> output$iterator = roomSuccessWeeks.iterator();
            while (output$iterator.hasNext()) {
                arrayList.add(output$iterator.next().toDomain());
            }
        }
        // Wrapping the list in a HashSet drops equal elements and loses the order. A null query
        // result gives an empty set.
        return new HashSet(arrayList);
    }

    @Override
    public boolean check() {
        GoalSaveCallback owner = (GoalSaveCallback) this.owner;
        Goal payload = (Goal) this.payload;
        // The result is whatever openGoalAccomplished returns for this goal.
        return owner.owner.openGoalAccomplished(payload);
    }

    @Override
    public void refresh() {
        AssetsSyncModule owner = (AssetsSyncModule) this.owner;
        WelraTroRequest payload = (WelraTroRequest) this.payload;
        // The request stored as payload is handed to the sync module unchanged.
        owner.scheduleSync(payload);
    }
}
