/*
 * Orders goals for display. Goals with an end date come first, the latest end date first, followed
 * by goals without one. Ties are broken by collated name, then by the higher id first.
 */
package app.util2;

import android.content.Context;

import java.text.Collator;
import java.util.Comparator;

import net.dordaren.data.entities.goals.Goal;

public final class GoalComparator implements Comparator {
    public final Context context;

    public GoalComparator(Context context) {
        this.context = context;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Goal goal1 = (Goal) obj;
        Goal goal2 = (Goal) obj2;
        int result;
        if (goal1.getEndDate() != null && goal2.getEndDate() != null) {
            // The operands are reversed, so later end dates sort earlier.
            result = goal2.getEndDate().compareTo(goal1.getEndDate());
        } else if (goal1.getEndDate() == null && goal2.getEndDate() == null) {
            result = 0;
        } else if (goal1.getEndDate() == null) {
            // A goal without an end date sorts after one that has an end date.
            result = 1;
        } else {
            result = -1;
        }

        if (result == 0) {
            Collator collator = CollatorProvider.getCollator();
            Context context = this.context;
            result = collator.compare(goal1.getName(context), goal2.getName(context));
            if (result == 0) {
                // Example: ids 5 and 9 give signum(9 - 5) = 1, so the goal with id 9 comes first.
                result = Long.signum(goal2.getId() - goal1.getId());
            }
        }

        return result;
    }
}
