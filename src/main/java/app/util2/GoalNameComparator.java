/*
 * Orders items alphabetically by goal name using the shared collator, either as plain Goal objects
 * (mode 0) or as GoalBadge wrappers (any other mode).
 */
package app.util2;

import android.content.Context;

import java.util.Comparator;

import app.goals2.GoalBadge;
import net.dordaren.data.entities.goals.Goal;

public final class GoalNameComparator implements Comparator {
    public final int mode;
    public final Context context;

    public GoalNameComparator(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return CollatorProvider.getCollator().compare(((Goal) obj).getName(this.context), ((Goal) obj2).getName(this.context));
            // Elements of the wrong type for the mode make the cast throw ClassCastException.
            default:
                return CollatorProvider.getCollator().compare(((GoalBadge) obj).getGoal().getName(this.context), ((GoalBadge) obj2).getGoal().getName(this.context));
        }
    }
}
