/*
 * On a Boolean result for the new-goal screen, re-enables the pro button and passes the result on
 * as the visibility of its plus tag.
 */
package app.listeners;

import net.dordaren.view.activities.CreateNewGoalActivity;
import ui.binding.SettingsScreenBinding;
import app.callback.ResultListener;

public final class GoalTagResultListener implements ResultListener {
    public final CreateNewGoalActivity activity;

    public GoalTagResultListener(CreateNewGoalActivity createNewGoalActivity) {
        this.activity = createNewGoalActivity;
    }

    @Override
    public final void onResult(Object result) {
        Boolean bool = (Boolean) result;
        SettingsScreenBinding createNewGoalBinding = (SettingsScreenBinding)this.activity.binding;
        // The button is enabled whatever the result's value.
        createNewGoalBinding.proButton.setEnabled(true);
        this.activity.binding.proButton.setPlusTagVisible(bool);
    }
}
