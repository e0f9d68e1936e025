package net.dordaren.view.activities;

import android.annotation.SuppressLint;

import dialogs.AppDialog;

import java.util.ArrayList;
import java.util.List;

import app.core2.DataRequests;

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
			// The goal's stored success weeks are loaded first and then deleted in one batch.
			DataRequests dataRequests = outer.clickListener.activity.secondaryGoalManager;
			dataRequests.loadGoalSuccessWeeks(goals.get(position), weeks -> dataRequests.deleteEntities(new ArrayList<>(weeks), new SuccessWeeksDeletedAction(this)));
        }
	}
