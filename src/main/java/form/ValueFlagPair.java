/*
 * Pairs a goal badge with a boolean flag and compares pairs by both fields.
 */
package form;

import app.goals2.GoalBadge;

public final class ValueFlagPair {
    public GoalBadge value;
    public boolean flag;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ValueFlagPair)) {
            return false;
        } else {
            var other = (ValueFlagPair) o;

            return this.flag == other.flag && this.value.equals(other.value);
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal pairs hash alike; a true flag adds 1 to 31
        // times the badge's hash.
        return 31 * value.hashCode() + (flag ? 1 : 0);
    }
}
