/*
 * Handles one asynchronous result in one of two ways chosen by kind. Kind 0 saves a new calories
 * goal, and any other kind chains a count of weight entries after an earlier count. target and
 * extra are cast to different types in each branch.
 */
package app.listeners;

import app.callback.Refreshable;
import app.callback.ResultListener;
import app.core2.DataRepository;
import app.core2.DrinkCountCallback;
import app.model2.Unit;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.CaloriesGoalSettingsActivity;

public final class CaloriesOrWeightCallback implements ResultListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public CaloriesOrWeightCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 0: {
                CaloriesGoalCallback callback = (CaloriesGoalCallback) target;
                Unit unit = (Unit) extra;
                Integer value = (Integer) result;
                CaloriesGoalSettingsActivity activity = callback.activity;
                // The entered value is scaled by the unit's factor before saving; a factor of 4
                // turns 500 into 2000. result must be a non-null Integer here.
                activity.goalSettingsRepository.updateGoalValue(activity, value.intValue() * unit.factor, Refreshable.defaultOptions);
                return;
            }
            default: {
                Class entryClass = WeightEntry.class;
                DataRepository self = (DataRepository) target;
                ResultListener next = (ResultListener) extra;
                Integer existing = (Integer) result;
                // The earlier count travels with next into the new callback, so both reach it
                // together once the weight entries are counted.
                self.countEntities(entryClass, new DrinkCountCallback(self, next, existing));
            }
        }
    }
}
