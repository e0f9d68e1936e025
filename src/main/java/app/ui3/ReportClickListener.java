/*
 * Handles a click on a goal in the report list. It takes the report activity from the row's
 * holder, then builds the goal success-week dialog. The dialog gets the clicked badge, its
 * frequency, a TagOrGoalCallback, a ReportGoalDialogAction and the default Refreshable options,
 * and is shown at once.
 */
package app.ui3;

import android.view.View;

import java.util.List;

import app.callback.Refreshable;
import app.goals2.GoalBadge;
import app.listeners.TagOrGoalCallback;
import app.util2.DialogFactory;
import app.util2.GoalHelper;
import app.util2.ReportGoalDialogAction;
import app.common.FrequencyEntry;

import net.dordaren.view.activities.ReportActivity;

/**
 * Opens the goal dialog of the report screen for the clicked goal.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final GoalBadge selection;
    public final Integer value;

    public final ReportsAdapter.GoalsHolder holder;

    public ReportClickListener(ReportsAdapter.GoalsHolder holder, GoalBadge selection, Integer frequency) {
        this.holder = holder;
        this.selection = selection;
        this.value = frequency;
    }

    @Override
    public void onClick(View v) {
        ReportActivity activity = holder.activity;
        // Unboxing the stored Integer throws NullPointerException on click if the listener was
        // built with a null frequency.
        int frequency = value;
        var callback = new TagOrGoalCallback(activity, selection, 1);
        List<FrequencyEntry<Integer, Integer, Integer>> frequencies = GoalHelper.frequencyOptions;
        // The same activity, badge and frequency go to both the callback and the dialog action.
        // The dialog is built fresh on each click.
        DialogFactory.buildGoalSuccessWeekDialog(activity, selection, frequency,
                callback, new ReportGoalDialogAction(activity, selection, frequency), Refreshable.defaultOptions).show();
    }
}
