/*
 * First step of the goal chain. It receives a set of goals and opens the ExportView dialog in the
 * context stored on the root DayEntriesCallback. The dialog's result goes to a GoalsCallback that
 * carries this instance and the goals forward.
 */
package app.callbacks;

import java.util.Set;

import app.callback.ResultListener;
import app.di2.Modules;
import app.ui4.WeightSection;

import net.dordaren.data.entities.GoalProgress;

public final class GoalSetCallback implements ResultListener {

    public final WeightEntrySaver owner;
    public final GoalProgress entity;
    public final WeightSection.WeightModel listener;

    public GoalSetCallback(WeightEntrySaver owner, GoalProgress entity, WeightSection.WeightModel listener) {
        this.owner = owner;
        this.entity = entity;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object object) {
        Set goals = (Set) object;
        ExportView exportView = Modules.get(ExportView.class);
        ResultListener callback = new GoalsCallback(this, goals);
        // The context comes from the root reached through owner.parent.parent.first, which must be
        // a DayEntriesCallback or the cast throws.
        exportView.showDialog(((DayEntriesCallback) this.owner.parent.parent.first).context, callback);
    }
}
