/*
 * Loads the water intake of a date range in two asynchronous steps: load first reads the goal
 * progress, stops with an error when isAboveGoal is false, then loads the drink entries between
 * the range bounds and hands them to toData. toData turns the sparse per-day entries into dense
 * lists with one slot for every date of the range. createState builds a zero-filled placeholder of
 * the same shape. WaterIntakeData counts as empty when no day has a positive value.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core2.DrinkService;
import app.core2.ReminderSettingsView;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.DrinkEntriesForDay;
import net.dordaren.data.entities.GoalProgress;

/**
 * The water intake of a report period: how much was drunk on each day of the range, the daily
 * water goal and on how many days it was reached.
 */
public final class DrinkRangeLoader implements RequestHandler {

    /**
     * The callback gets either onError or onSuccess; the drink entries are only requested once the
     * goal progress has arrived.
     */
    @Override
    public final void load(StatsRequest statsRequest, StatsRequestCallback callback) {
        DrinkRangeRequest request = (DrinkRangeRequest) statsRequest;
        DateRange range = request.range;
        Modules.get(ReminderSettingsView.class).loadEntries(progress -> {
            // isAboveGoal tells whether water tracking is on; the report shows no water card
            // otherwise.
            if (!progress.isAboveGoal) {
                callback.onError("Water tracking is not enabled, but stats are being calculated. Suspicious!");
                return;
            }
            // The captured progress is passed along so that every day in toData is judged against
            // the same goal.
            Modules.get(DrinkService.class).getEntriesBetween(range.getFrom(), range.getTo(), days -> callback.onSuccess(toData(range, progress, days)));
        });
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest statsRequest) {
        DrinkRangeRequest request = (DrinkRangeRequest) statsRequest;
        // Every day of the range at zero, against a goal of two liters.
        ArrayList<LocalDate> days = new ArrayList<>();
        ArrayList<Float> values = new ArrayList<>();
        ArrayList<Boolean> reached = new ArrayList<>();
        // Both ends count, so a range from the 1st to the 3rd gives three zero days.
        for (LocalDate day = request.range.getFrom(); !day.isAfter(request.range.getTo()); day = day.plusDays(1)) {
            days.add(day);
            values.add(0f);
            reached.add(false);
        }
        return new WaterIntakeData(days, values, reached, 2000f, 0);
    }

    /** One value per day of the range, in date order; days without drinks count as zero. */
    static WaterIntakeData toData(DateRange range, GoalProgress progress, List<DrinkEntriesForDay> drinkDays) {
        // Entries are keyed by date so the walk below can look each day up; if two entries share a
        // date, the later one replaces the earlier.
        HashMap<LocalDate, DrinkEntriesForDay> byDate = new HashMap<>();
        for (DrinkEntriesForDay day : drinkDays) {
            byDate.put(day.date, day);
        }
        ArrayList<LocalDate> days = new ArrayList<>();
        ArrayList<Float> values = new ArrayList<>();
        ArrayList<Boolean> reached = new ArrayList<>();
        int goalReachedCount = 0;
        // For a range from the 1st to the 3rd with drinks only on the 2nd, where the goal was
        // reached, the result is values [0, top value, 0], reached [false, true, false] and a
        // count of 1.
        for (LocalDate date = range.getFrom(); !date.isAfter(range.getTo()); date = date.plusDays(1)) {
            DrinkEntriesForDay day = byDate.get(date);
            boolean goalReached = day != null && day.isGoalReached(progress);
            days.add(date);
            values.add(day == null ? 0f : day.getTopValue());
            reached.add(goalReached);
            if (goalReached) {
                goalReachedCount++;
            }
        }
        // The goal line is taken from progress.value.
        return new WaterIntakeData(days, values, reached, progress.value, goalReachedCount);
    }

    public static final class DrinkRangeRequest extends StatsRequest {
        /**
         * The range is set after construction, and load and createState read it without a check,
         * so it must be assigned before either runs.
         */
        public DateRange range;

        public DrinkRangeRequest(StatsDetailType type, Object[] args) {
            super(type, args);
        }
    }

    public static final class WaterIntakeData implements StatsValue {
        public final List<LocalDate> days;
        public final List<Float> values;
        public final List<Boolean> goalReached;
        public final float goalValue;
        public final int goalReachedCount;

        public WaterIntakeData(List<LocalDate> days, List<Float> values, List<Boolean> goalReached, float goalValue, int goalReachedCount) {
            this.days = days;
            this.values = values;
            this.goalReached = goalReached;
            this.goalValue = goalValue;
            this.goalReachedCount = goalReachedCount;
        }

        @Override
        public final boolean isInvalid() {
            // toData and createState add one day and one value per date, so their output keeps the
            // two lists the same length.
            return this.days.size() != this.values.size() || this.goalReachedCount < 0;
        }

        @Override
        public final boolean isEmpty() {
            // Empty when nothing was drunk in the whole range.
            for (Float value : this.values) {
                if (value > 0f) {
                    return false;
                }
            }
            return true;
        }
    }
}
