/*
 * Serves date-based stats requests. createState returns a MinMaxStats with both bounds at zero as
 * the initial state. load asks the GoalsRepository obtained from Modules to load a goal, and hands
 * the request and callback to a GoalLoadCallback.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.GoalsRepository;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

public final class DateStatsLoader implements RequestHandler {

    public static final class DateRequest extends StatsRequest {
        public DateRequest(StatsDetailType type, Object[] context) {
            super(type, context);
        }

        public LocalDate date;
    }

    public static final class MinMaxStats implements StatsValue {
        public float minValue;
        public float maxValue;

        public MinMaxStats() {
        }

        @Override
        public final boolean isInvalid() {
            // Only a negative bound makes the value invalid, so a freshly built MinMaxStats with
            // zero bounds counts as valid.
            return minValue < 0 || maxValue < 0;
        }

        @Override
        public final boolean isEmpty() {
            // Reports non-empty whatever the bounds hold.
            return false;
        }

        /**
         * Builds the same zero-bounded state as the no-argument constructor.
         */
        public MinMaxStats(int ignored) {
        }

    }

    @Override
    public final StatsValue createState(Context context, StatsRequest request) {
        DateRequest dateRequest = (DateRequest) request;
        return new MinMaxStats();
    }

    @Override
    public final void load(StatsRequest request, StatsRequestCallback callback) {
        DateRequest arg = (DateRequest) request;
        Modules.get(GoalsRepository.class).loadGoal(new GoalLoadCallback(this, arg, callback));
    }
}
