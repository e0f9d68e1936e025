package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.ReminderSettingsView;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

public final class DrinkWaterGoalStats implements RequestHandler {

    @Override
    public final void load(StatsRequest request, StatsRequestCallback callback) {
        Request params = (Request) request;
        Modules.get(ReminderSettingsView.class).loadEntries(
                new WaterTrackingCallback2(this, params, callback));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest request) {
        Request params = (Request) request;
        // The initial state is all zeros, which passes isInvalid since no amount is negative.
        return new WaterGoal(0.0f, 0.0f, 0.0f);
    }

    public static final class Request extends StatsRequest {
        public final LocalDate date;

        public Request(LocalDate localDate) {
            super(StatsDetailType.DRINK_WATER_GOAL_DAILY_STATS, localDate);
            this.date = localDate;
        }
    }

    public static final class WaterGoal implements StatsValue {
        /** The daily water goal. */
        public final float goalAmount;
        /** What the day's drinks count towards the goal (their hydration volume). */
        public final float consumedAmount;
        /** The volume of all the day's drinks. */
        public final float totalIntake;

        public WaterGoal(
                float dailyGoal, float drunkAmount, float totalIntake) {
            this.goalAmount = dailyGoal;
            this.consumedAmount = drunkAmount;
            this.totalIntake = totalIntake;
        }

        @Override
        public final boolean isInvalid() {
            // Only negative consumed or total amounts are invalid; the goal amount is not checked.
            return this.consumedAmount < 0.0f || this.totalIntake < 0.0f;
        }

        @Override
        public final boolean isEmpty() {
            // Never empty, so an all-zero result is not treated as empty.
            return false;
        }
    }
}
