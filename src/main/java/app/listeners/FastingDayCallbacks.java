package app.listeners;

import java.time.LocalDateTime;

import net.dordaren.view.activities.FastingDayDetailActivity;

import app.ui4.GoalEditorSection;

/**
 * Forwards each goal edit from the editor section to the activity's view model, with its arguments
 * unchanged.
 */
public final class FastingDayCallbacks implements GoalEditorSection.GoalEditListener {
    public final FastingDayDetailActivity activity;

    public FastingDayCallbacks(FastingDayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGoalDeleted(long j) {
        this.activity.viewModel.deleteGoal(j);
    }

    @Override
    public final void onStartDateChanged(LocalDateTime localDateTime, long j) {
        this.activity.viewModel.changeStartDate(localDateTime, j);
    }

    @Override
    public final void onEndDateChanged(LocalDateTime localDateTime, long j) {
        this.activity.viewModel.changeEndDate(localDateTime, j);
    }

    @Override
    public final void onValueChanged(long j, int i) {
        this.activity.viewModel.changeValue(j, i);
    }
}
