/*
 * Handles a tap on the debug goals screen by loading every Goal through the activity's
 * secondaryGoalManager. When the list arrives, the nested callback keeps the goals whose state
 * equals 1 and offers their names in a selection dialog. The chosen goal is handed to
 * GoalCountPickerListener, which reaches the activity back through this listener. When no goal has
 * state 1, a short toast appears instead of a dialog.
 */
package net.dordaren.view.activities;

import android.view.View;
import android.widget.Toast;

import app.callback.ResultListener;
import dialogs.AppDialog;
import app.util2.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.entities.goals.Goal;

public final class ActiveGoalsClickListener
        implements View.OnClickListener {
    public final DebugGoalsActivity activity;

    public ActiveGoalsClickListener(DebugGoalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The result goes to the callback, which holds this listener so it can reach the activity
        // once the list is delivered.
        activity.secondaryGoalManager.loadEntities(Goal.class, new DebugGoalsQueryCallback(this));
    }

    // Offers the active goals in a dialog once all goals are loaded.
    public static final class DebugGoalsQueryCallback implements ResultListener {
        public final ActiveGoalsClickListener listener;

        public DebugGoalsQueryCallback(ActiveGoalsClickListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onResult(Object v) {
            // Unchecked cast: the result is taken as a list of Goal, and a null result is
            // tolerated below, giving no active goals.
            List<Goal> value = (List<Goal>) v;
            DebugGoalsActivity activity = listener.activity;
            ArrayList<Goal> activeGoals = new ArrayList<>();
            if (value != null) {
                for (Goal goal : value) {
                    // Only goals whose state equals 1 are kept, and any other state is skipped.
                    if (1 == goal.getState()) {
                        activeGoals.add(goal);
                    }
                }
            }
            if (!activeGoals.isEmpty()) {
                AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(activity);
                builder.title = "Select goal";
                // names and namedGoals grow in step, and a goal with a null name is left out of
                // both, so dialog row i matches namedGoals.get(i). For example, goals A, B (null
                // name) and C give names [A, C] and namedGoals [A, C].
                ArrayList names = new ArrayList();
                ArrayList<Goal> namedGoals = new ArrayList<>();
                for (Goal goal : activeGoals) {
                    String name = goal.getName(activity);
                    if (name != null) {
                        names.add(name);
                        namedGoals.add(goal);
                    }
                }
                builder.items(names);
                // The listener receives the named goals, not names, so the selected index is looked up
                // among the goals.
                builder.listCallback = new GoalCountPickerListener(
                        this, namedGoals
                );
                builder.singleChoiceCallback = null;
                builder.show();
            } else {
                // Also reached when the loaded list is null or empty.
                Toast.makeText(activity, "No active goals found.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
