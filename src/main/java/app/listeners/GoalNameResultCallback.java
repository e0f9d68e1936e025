/*
 * Result listener that sends a value back into one of two screens. Type 0 applies a chosen custom
 * goal name on the goal customize screen and refreshes its header text and scale description. Any
 * other type stores an Integer in the store screen's meals image picker.
 */
package app.listeners;

import net.dordaren.view.activities.GoalDescriptionCustomizeSettingsActivity;
import net.dordaren.view.activities.StoreActivity;
import app.callback.ResultListener;
import ui.binding.HeaderMenuBinding;
import app.listeners.TrackedBaseActivity;

public final class GoalNameResultCallback implements ResultListener {
    public final TrackedBaseActivity target;
    /**
     * 0 picks the goal customize screen and any other value the store screen; the target must be
     * that screen or the cast fails.
     */
    public final int type;

    public GoalNameResultCallback(TrackedBaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(Object obj) {
        switch (type) {
            case 0:
                GoalDescriptionCustomizeSettingsActivity goalDescriptionCustomizeSettingsActivity = (GoalDescriptionCustomizeSettingsActivity) this.target;
                // The result must be a String in this branch.
                String str = (String) obj;

                // The name is stored first because the header text below is read back through
                // getGoalName.
                goalDescriptionCustomizeSettingsActivity.goalDescription.getCommonDescription().setCustomName(str);
                ((HeaderMenuBinding) goalDescriptionCustomizeSettingsActivity.binding).menuItem.setDescription(goalDescriptionCustomizeSettingsActivity.goalDescription.getGoalName(goalDescriptionCustomizeSettingsActivity));
                goalDescriptionCustomizeSettingsActivity.updateScaleDescription();
                return;
            // The Integer result becomes the meals entity handler's next entity number.
            default:
                ((StoreActivity) this.target).mealsImagePicker.pendingCount = (Integer) obj;
                // The value must be an Integer here; a null result would fail when it is unboxed
                // into pendingCount.
                return;
        }
    }
}
