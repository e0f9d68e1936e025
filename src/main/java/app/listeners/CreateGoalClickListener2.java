/*
 * Handles a click on the create-goal screen by choosing the next step from the goal description.
 * Descriptions tied to a text scale open a customize-settings screen through the activity's result
 * launcher. All other descriptions ask for a goal name in a dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util2.DialogFactory;
import net.dordaren.view.activities.CreateNewGoalActivity;
import net.dordaren.view.activities.GoalDescriptionCustomizeSettingsActivity;
import org.parceler.Parcels;

public final class CreateGoalClickListener2 implements View.OnClickListener {
	public final CreateNewGoalActivity activity;

	public CreateGoalClickListener2(CreateNewGoalActivity createNewGoalActivity) {
		this.activity = createNewGoalActivity;
	}

	@Override
	public final void onClick(View view) {
		CreateNewGoalActivity createNewGoalActivity = this.activity;
		if (createNewGoalActivity.goalDescription.isTextScaleRelated()) {
			Intent intent = new Intent(createNewGoalActivity, GoalDescriptionCustomizeSettingsActivity.class);
			// The description is wrapped with Parceler so it can travel in the intent under
			// NEW_GOAL_DESCRIPTION.
			intent.putExtra("NEW_GOAL_DESCRIPTION", Parcels.wrap(createNewGoalActivity.goalDescription));
			createNewGoalActivity.activityResultLauncher.launch(intent);
		} else {
			// The dialog starts with the description's current goal name and hands the entered
			// name to a ResultDispatcher of type 0 bound to the activity.
			DialogFactory.buildNameDialog(createNewGoalActivity, createNewGoalActivity.goalDescription.getGoalName(createNewGoalActivity), new ResultDispatcher(0, createNewGoalActivity)).show();
		}
	}
}
