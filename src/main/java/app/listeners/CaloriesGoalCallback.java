/*
 * Answers a goal-settings callback by opening a dialog where the user enters a calories or weight
 * goal value.
 */
package app.listeners;

import app.core2.GoalsRepository;
import app.model2.Unit;
import app.util2.DialogFactory;
import net.dordaren.view.activities.CaloriesGoalSettingsActivity;

public final class CaloriesGoalCallback implements GoalsRepository.DayChangeListener {
    public final CaloriesGoalSettingsActivity activity;

    public CaloriesGoalCallback(CaloriesGoalSettingsActivity caloriesGoalSettingsActivity) {
        this.activity = caloriesGoalSettingsActivity;
    }

    @Override
    public final void onDayChanged(int minValue, int maxValue, Integer value, Unit unit) {
        // Kind 0 and the unit tell CaloriesOrWeightCallback how to handle the number typed into
        // the dialog.
        CaloriesOrWeightCallback caloriesInputCallback = new CaloriesOrWeightCallback(0, this, unit);
        // The dialog receives the current value together with the allowed min and max.
        DialogFactory.buildGoalValueDialog(this.activity, unit, value, minValue, maxValue, caloriesInputCallback).show();
    }
}
