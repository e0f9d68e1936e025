/*
 * Forwards goal edit events from the fasting day detail screen to its view model, one call per
 * event. The fasting id and the new start, end or duration are passed on unchanged. Nothing is
 * checked here, so ranges are left to the view model.
 */
package app.listeners;

import java.time.LocalDateTime;

import net.dordaren.view.activities.FastingDayDetailActivity;

import app.ui4.GoalEditorSection;

public final class FastingDayCallbacks implements GoalEditorSection.GoalEditListener {
    public final FastingDayDetailActivity activity;

    public FastingDayCallbacks(FastingDayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGoalDeleted(long j) {
        this.activity.viewModel.deleteFasting(j);
    }

    @Override
    public final void onStartDateChanged(LocalDateTime localDateTime, long j) {
        this.activity.viewModel.setFastingStart(localDateTime, j);
    }

    @Override
    public final void onEndDateChanged(LocalDateTime localDateTime, long j) {
        this.activity.viewModel.setFastingEnd(localDateTime, j);
    }

    @Override
    public final void onValueChanged(long j, int i) {
        this.activity.viewModel.setFastDuration(j, i);
    }
}
