/*
 * Adds up the number scale's value per calendar date across the loaded day entries. It then passes
 * the optional target and that date-to-total map to the owner's valueMapLoader.
 */
package app.stats;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.ResultListener;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.goals.Goal;

public final class GoalValueCallback implements ResultListener {
    public final NumberScaleCallback callback;
    public final NumberScale scale;

    public GoalValueCallback(NumberScaleCallback numberScaleCallback, NumberScale numberScale) {
        this.callback = numberScaleCallback;
        this.scale = numberScale;
    }

    @Override
    public final void onResult(Object result) {
        List<DayEntry> dayEntries = (List) result;
        Map values = new HashMap();
        for (DayEntry entry : dayEntries) {
            float value = this.scale.getValueWithinEntry(entry);

            // Zero and negative values are skipped, so a date with no positive value has no key at
            // all rather than a 0 entry.
            if (value > 0.0F) {
                LocalDate date = entry.getLocalDate();
                // Values from several entries on the same date add up. For example, 120 and 80 on
                // one day give 200.
                Float total = (Float) values.get(date);
                if (total == null) {
                    total = Float.valueOf(0.0F);
                }
                values.put(date, Float.valueOf(total.floatValue() + value));
            }
        }
        NumberScaleCallback callback = this.callback;
        Goal goal = callback.goal;
        // With no goal the target is null; otherwise it is the calorie target turned into grams of
        // the macronutrient.
        Float targetValue = goal == null ? null : Float.valueOf(goal.getTargetValue() *
                callback.owner.request.type.ratio);
        callback.owner.valueMapLoader.accept(targetValue, values);
    }
}
