/*
 * Shows a received weight entry, or an enter-value prompt, on the first menu item of the weight
 * goal settings screen.
 */
package app.listeners;

import net.dordaren.R;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.WeightGoalSettingsActivity;
import ui.binding.MenuScreenBinding2;
import app.callback.ResultListener;

public final class WeightEntryResultCallback implements ResultListener {
    public final WeightGoalSettingsActivity activity;

    public WeightEntryResultCallback(WeightGoalSettingsActivity weightGoalSettingsActivity) {
        this.activity = weightGoalSettingsActivity;
    }

    @Override
    public final void onResult(Object obj) {
        WeightEntry weightEntry = (WeightEntry) obj;
        // A null result is accepted: the item is still enabled and shows the enter-value string
        // instead of a formatted weight.
        WeightGoalSettingsActivity weightGoalSettingsActivity = this.activity;
        ((MenuScreenBinding2) weightGoalSettingsActivity.binding).item1.setEnabled(true);
        ((MenuScreenBinding2) weightGoalSettingsActivity.binding).item1.setDescription(weightEntry == null ? weightGoalSettingsActivity.getString(R.string.enter_value) : weightEntry.getWeightString(weightGoalSettingsActivity));
    }
}
