package net.dordaren.view.activities;

import android.annotation.SuppressLint;

import dialogs.AppDialog;

import java.util.List;

import net.dordaren.data.entities.goals.Goal;

/**
 * Deletes the success weeks of the goal picked from the dialog.
 */
public final class GoalPickerItemClickListener implements AppDialog.ListCallback {

		public final GoalPickerClickListener.GoalsLoadedListener outer;
		public final List<Goal> goals;

		public GoalPickerItemClickListener(GoalPickerClickListener.GoalsLoadedListener outer, List<Goal> goals) {
            this.outer = outer;
            this.goals = goals;
        }

		@SuppressLint("VisibleForTests")
		@Override
        public void onItemSelected(int position) {
			// The position is used as an index into goals, the list the dialog items were built
			// from.
			outer.clickListener.activity.secondaryGoalManager.deleteSuccessWeeks(goals.get(position), new SuccessWeeksDeletedAction(this));
        }
	}
