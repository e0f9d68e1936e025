/*
 * Delivers one loaded result to one of two screens, chosen by type. 0 sets the drink editor's
 * header title from a String. Any other value fills the goal settings customize item from a goal
 * badge.
 */
package app.listeners;

import java.util.List;

import app.callback.ResultListener;
import app.goals2.GoalBadge;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.goals.data.TextScaleGoalData;
import net.dordaren.view.activities.EditSpecificDrinkActivity;
import net.dordaren.view.activities.GoalSettingsActivity;
import ui.binding.MenuScreenBinding3;
import ui.binding.SettingsMenuWithLayoutBinding;

public final class TitleOrGoalCallback implements ResultListener {
    public final int type;
    public final TrackedBaseActivity target;

    public TitleOrGoalCallback(TrackedBaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.type;
        TrackedBaseActivity target = this.target;
        switch (i) {
            case 0:
                // Type 0 expects a String result and a drink editor whose binding is a
                // SettingsMenuWithLayoutBinding.
                EditSpecificDrinkActivity editSpecificDrinkActivity = (EditSpecificDrinkActivity) target;
                String str = (String) obj;
                int i2 = EditSpecificDrinkActivity.ZERO_VALUE;
                ((SettingsMenuWithLayoutBinding) ((BaseBindingActivity) editSpecificDrinkActivity).binding).header.setTitle(str);
                return;
            default:
                GoalSettingsActivity goalSettingsActivity = (GoalSettingsActivity) target;
                GoalBadge goalBadge = (GoalBadge) obj;
                // Badges that are not text-scale goals leave the screen unchanged.
                if (!(goalBadge instanceof TextScaleGoalData)) {
                    int i3 = GoalSettingsActivity.REQUEST_CODE_GOAL;
                    return;
                }
                // The description is built only while the customize item is visible; otherwise the
                // result is dropped.
                if (goalSettingsActivity.isCustomizeGoalItemVisible) {
                    List<TextScaleValue> constrainedValues = ((TextScaleGoalData) goalBadge).getConstrainedValues();
                    StringBuilder sb = new StringBuilder();
                    // Joins the constrained value names, for example Low, Mid, High. The
                    // description is set on every pass, so the last pass holds the full text; with
                    // an empty list the loop never runs and the description keeps its old text.
                    for (int i4 = 0; i4 < constrainedValues.size(); i4++) {
                        sb.append(constrainedValues.get(i4).getName());
                        // The separator goes only between names, never after the last one.
                        if (i4 < constrainedValues.size() - 1) {
                            sb.append(", ");
                        }
                        ((ui.binding.ActivityGoalSettingsBinding) goalSettingsActivity.binding).itemCustomizeGoal.setDescription(sb.toString());
                    }
                    return;
                }
                return;
        }
    }
}
