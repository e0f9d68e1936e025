/*
 * Immutable pair of a goal id and a success week number, usable as a hash key on both fields and
 * sortable by week alone.
 */
package app.goals;

import format.ObjectToStringFormatter;

public final class GoalIdWithWeek implements Comparable {

    public final long goalId;

    public final int successWeekNumber;

    public GoalIdWithWeek(long goalId, int successWeekNumber) {
        this.goalId = goalId;
        this.successWeekNumber = successWeekNumber;
    }

    @Override
    public final int compareTo(Object obj) {
        // Subtracts this week from the other's, so larger week numbers sort first: weeks 3 and 7
        // give signum(7 - 3) = 1, which places the week-7 item ahead. Two items with the same week
        // compare as 0 even when their goal ids differ.
        return Integer.signum(((GoalIdWithWeek) obj).successWeekNumber - this.successWeekNumber);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoalIdWithWeek)) {
            return false;
        }
        GoalIdWithWeek goalIdWithWeek = (GoalIdWithWeek) obj;
        return this.goalId == goalIdWithWeek.goalId && this.successWeekNumber == goalIdWithWeek.successWeekNumber;
    }

    public final int hashCode() {
        long id = this.goalId;
        return (((int) (id ^ (id >>> 32))) * 31) + this.successWeekNumber;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("GoalIdWithSuccessWeekNumber{m_goalId=");
        stringBuilder.append(this.goalId);
        stringBuilder.append(", m_successWeekNumber=");
        return ObjectToStringFormatter.format(stringBuilder, this.successWeekNumber, '}');
    }
}
