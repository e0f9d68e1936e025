/*
 * Forwards each goal edit from the editor section straight to the fasting fragment's repository,
 * keyed by goal id. There is one repository call per edit, with no validation or UI update here.
 */
package app.journal;

import java.time.LocalDateTime;

import app.ui4.GoalEditorSection;

import net.dordaren.view.fragments.FastingFragment;

public final class FastingTimeListener implements GoalEditorSection.GoalEditListener {
    public final FastingFragment fragment;

    public FastingTimeListener(FastingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGoalDeleted(long goalId) {
        fragment.fastingRepository.deleteGoal(goalId);
    }

    @Override
    public final void onStartDateChanged(LocalDateTime time, long goalId) {
        // Start changes go to setEntryStartDateTime and end changes to setEntryDateTime; the two
        // must not be swapped.
        fragment.fastingRepository.setEntryStartDateTime(time, goalId);
    }

    @Override
    public final void onEndDateChanged(LocalDateTime time, long goalId) {
        fragment.fastingRepository.setEntryDateTime(time, goalId);
    }

    @Override
    public final void onValueChanged(long goalId, int y) {
        fragment.fastingRepository.changeValue(goalId, y);
    }
}
