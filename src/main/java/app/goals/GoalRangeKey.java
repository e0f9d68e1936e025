/*
 * Map key pairing a goal badge with a date range.
 */
package app.goals;

import app.goals2.GoalBadge;

import net.dordaren.data.entities.DateRange;

public final class GoalRangeKey {

    public final GoalBadge goalBadge;

    public final DateRange dateRange;

    public GoalRangeKey(GoalBadge goalBadge, DateRange dateRange) {
        this.goalBadge = goalBadge;
        this.dateRange = dateRange;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoalRangeKey)) {
            return false;
        }
        GoalRangeKey goalRangeKey = (GoalRangeKey) obj;
        // Compares the badges' goals rather than the badges themselves, so two badges for the same
        // goal over the same range form one key; hashCode uses the same goal, so equal keys hash
        // alike.
        return this.goalBadge.getGoal().equals(goalRangeKey.goalBadge.getGoal()) && this.dateRange.equals(goalRangeKey.dateRange);
    }

    public final int hashCode() {
        return this.dateRange.hashCode() + (this.goalBadge.getGoal().hashCode() * 31);
    }
}
