/*
 * Loads the goal badge for a goal request and hands it to GoalUpdateCallback together with this
 * loader, the request and the stats callback; createState supplies a placeholder result.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.StatsRequestCallback;
import app.goals2.GoalBadge;
import net.dordaren.data.entities.goals.Goal;

public final class GoalAccomplishmentLoader implements RequestHandler {
	@Override
	public void load(final StatsRequest statsRequest, final StatsRequestCallback str) {
		final GoalRequest request = (GoalRequest) statsRequest;
		RequestHandler.dataRequests().loadGoalBadgeForGoal(request.goal, new GoalUpdateCallback(this, request, str));
	}

	@Override
	public StatsValue createState(Context context, StatsRequest statsRequest) {
		GoalRequest request = (GoalRequest) statsRequest;
		// The placeholder has no badge, so isInvalid reports it invalid.
		return new GoalResult(null, 0, 0, 0);
	}

	public static final class GoalResult implements StatsValue {
		public final int count;
		public final int remaining;
		public final int required;
		public final GoalBadge summary;

		/**
		 * Arguments are badge, count, required and remaining, in that order; a missing badge or
		 * any negative number makes the result invalid.
		 */
		public GoalResult(GoalBadge dataSource, int i, int i2, int i3) {
			summary = dataSource;
			count = i;
			required = i2;
			remaining = i3;
		}

		@Override
		public boolean isInvalid() {
			return summary == null || count < 0 || required < 0 || remaining < 0;
		}

		@Override
		public boolean isEmpty() {
			return false;
		}
	}

	public static final class GoalRequest extends StatsRequest {
		public Goal goal;
		public LocalDate date;

		public GoalRequest(StatsDetailType statsType, Object[] objArr) {
			super(statsType, objArr);
		}
	}
}
