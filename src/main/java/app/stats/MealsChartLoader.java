package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.StatsRequestCallback;

/**
 * Loads the day streak of meal entries: the streak running into the request date (or the day
 * before) and the longest streak ever. All forms are loaded first, since an entry counts as a
 * meal when it holds one of them; then all day entries, which MealStreakCalculator walks.
 */
public final class MealsChartLoader implements RequestHandler {

    @Override
    public final void load(StatsRequest request, StatsRequestCallback callback) {
        RequestHandler.dataRequests().loadFormEntities(true, new TagGroupsCallback(this, (MealsRequest) request, callback));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest request) {
        // No streak yet: zero days, which is a valid result.
        return new MealsProgress(0, 0);
    }

    public static final class MealsRequest extends StatsRequest {
        public final LocalDate date;

        public MealsRequest(LocalDate date) {
            super(StatsDetailType.DAYS_IN_ROW, date);
            this.date = date;
        }
    }

    /**
     * eaten is the current streak in days, target the longest streak. EMPTY stands for "not loaded
     * yet"; it is told apart by identity, so a loaded zero streak is not EMPTY.
     */
    public static final class MealsProgress implements StatsValue {
        public static final MealsProgress EMPTY = new MealsProgress(0, 0);

        public final int eaten;
        public final int target;

        public MealsProgress(int eaten, int target) {
            this.eaten = eaten;
            this.target = target;
        }

        @Override
        public final boolean isInvalid() {
            return this.eaten < 0 || this.target < 0 || this.eaten > this.target;
        }

        @Override
        public final boolean isEmpty() {
            // A zero streak is still a result to show.
            return false;
        }
    }
}
