/*
 * Opens a debug dialog for picking a goal. A click loads all Goal entities through the activity's
 * secondaryGoalManager. Once they arrive, GoalsLoadedListener builds a list dialog whose item
 * labels come from the goals. It hands the same goals list to GoalPickerItemClickListener, which
 * maps the chosen position back to a goal.
 */
package net.dordaren.view.activities;

import android.view.View;

import app.callback.ResultListener;
import dialogs.AppDialog;
import app.ui.binding.UtilsHelper;
import app.listeners.OnboardingCallback;
import app.util2.DialogFactory;

import java.util.List;

import net.dordaren.data.entities.goals.Goal;

public final class GoalPickerClickListener implements View.OnClickListener {

	public final DebugGoalsActivity activity;

	public GoalPickerClickListener(DebugGoalsActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		// Loading is callback-based, so the dialog opens only after the goals are delivered.
		activity.secondaryGoalManager.loadEntities(Goal.class, new GoalsLoadedListener(this));
	}

	public static final class GoalsLoadedListener implements ResultListener<List<Goal>> {

		public final GoalPickerClickListener clickListener;

		public GoalsLoadedListener(GoalPickerClickListener clickListener) {
			this.clickListener = clickListener;
		}

		@Override
		public void onResult(List<Goal> goals) {
			AppDialog.DialogBuilder dialogBuilder = DialogFactory.createBaseDialogBuilder(clickListener.activity);
			dialogBuilder.title = "Select goal";
			dialogBuilder.items(UtilsHelper.mapNotNull(goals, new OnboardingCallback(this)));
			// The goals list given here must stay in the same order as the items above, because
			// selection is resolved by position.
			dialogBuilder.listCallback = new GoalPickerItemClickListener(this, goals);
			dialogBuilder.singleChoiceCallback = null;
			dialogBuilder.show();
		}
	}
}
