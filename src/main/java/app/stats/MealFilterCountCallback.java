package app.stats;

import java.util.HashMap;
import java.util.List;

import app.callback.ResultListener;
import app.listeners.ResultDispatcher4;
import app.store.DateTimeValue;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;

/**
 * Last step of the calendar counts: with the day entries, weights, drinks and forms loaded, it
 * counts how often each calendar filter occurs, keyed by the filter's unique id (the ids of the
 * app.calendar filters: "all_entries", "weight", "drinks", "meal_time_..", "tag_..", and the form
 * keys of scales, text fields and tag groups).
 */
public final class MealFilterCountCallback implements ResultListener {
    public final MealGoalCallback owner;
    public final List scales;

    public MealFilterCountCallback(MealGoalCallback owner, List scales) {
        this.owner = owner;
        this.scales = scales;
    }

    @Override
    public final void onResult(Object o) {
        GoalAccomplishedCallback weights = (GoalAccomplishedCallback) owner.goalSource;
        ResultDispatcher4 dispatcher = (ResultDispatcher4) weights.next;
        List<DayEntry> dayEntries = (List<DayEntry>) dispatcher.extra;
        HashMap<String, Integer> counts = new HashMap<>();
        counts.put("all_entries", dayEntries.size());
        counts.put("weight", ((List) weights.dayAccomplishedChecker).size());
        counts.put("drinks", ((List) owner.meals).size());
        for (DayEntry entry : dayEntries) {
            // Each form filled in counts once per entry; each tag counts with its quantity.
            for (FormValue value : entry.getFormValues()) {
                counts.merge(value.getUniqueId(), 1, Integer::sum);
                if (value instanceof TagIdsWithQuantities) {
                    for (TagIdWithQuantity tag : ((TagIdsWithQuantities) value).getTagIdWithQuantities()) {
                        counts.merge("tag_" + tag.getTagId(), tag.getQuantity(), Integer::sum);
                    }
                }
            }
            // Meal times other than the main meals share the snack option, as in MealTimeFilter.
            if (!entry.isDailySummary()) {
                DateTimeValue mealTime = entry.getMealTime();
                counts.merge("meal_time_" + (mealTime.isMainMeal() ? mealTime.name() : "SNACK"), 1, Integer::sum);
            }
        }
        ((WeightListHandler) dispatcher.target).callback.onSuccess(new CalendarCountsStats.CalendarCountsData(counts));
    }
}
