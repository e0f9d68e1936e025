package app.calc;

import java.util.List;

import app.callback.ResultListener;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.goals.data.CaloriesGoalData;

/**
 * Sums the calories logged in the loaded day entries, on the calories scale of the goal, and hands
 * the total on.
 */
public final class CaloriesGoalValueCallback implements ResultListener {
    public final CaloriesGoalData data;
    public final ResultListener callback;

    public CaloriesGoalValueCallback(CaloriesGoalData data, ResultListener callback) {
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        NumberScale scale = this.data.getCaloriesScale();
        float total = 0.0f;
        for (DayEntry entry : (List<DayEntry>) result) {
            total += scale.getValueWithinEntry(entry);
        }
        this.callback.onResult(total);
    }
}
